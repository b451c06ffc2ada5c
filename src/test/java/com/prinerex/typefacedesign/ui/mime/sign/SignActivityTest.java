/*
 * Checks the signature screen: a typed name is shown in a chosen downloaded font and colour, saved
 * as a JPEG the size of the background image, then listed and deleted in SignRecordActivity. Each
 * test resets DataProvider.listTypeFace to one downloaded font, which the style pop lists along
 * with any fonts a test adds. SignActivity opens with that same font as its typeFace extra. Native
 * graphics mode lets the saved pixels be decoded and inspected.
 */
package com.prinerex.typefacedesign.ui.mime.sign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.common.DataProvider;
import com.prinerex.typefacedesign.ui.mime.record.SignRecordActivity;
import com.prinerex.typefacedesign.utils.FontCache;
import com.prinerex.typefacedesign.utils.VtbFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.prinerex.typefacedesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private SignActivity activity;
    /**
     * The preview text; its text, colour and typeface show what generate and the pops applied.
     */
    private TextView sign;

    @Before
    public void start() throws Exception {
        DataProvider.listTypeFace.clear();
        DataProvider.listTypeFace.add(downloadedFont(app, "DejaVuSans.ttf"));
        activity = Robolectric.buildActivity(SignActivity.class, new Intent(app, SignActivity.class)
                .putExtra("typeFace", downloadedFont(app, "DejaVuSans.ttf"))).setup().get();
        sign = activity.findViewById(R.id.tv_sign);
    }

    private Typeface face(String name) {
        // The same arguments on every call let FontCache hand back one instance per font, which
        // the assertSame checks rely on.
        return FontCache.getTypeface(VtbFileUtils.getTypefacePath(app, name), app, 2);
    }

    private void generate(String name) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        // The name is read from et_name only when tv_production is clicked.
        activity.findViewById(R.id.tv_production).performClick();
    }

    private PopupWindow pop(int id) {
        activity.findViewById(id).performClick();
        // Robolectric records the latest PopupWindow shown anywhere in the application.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    private RecyclerView list(PopupWindow pop) {
        return pop.getContentView().findViewById(R.id.recycler);
    }

    private File save() {
        grantStorage();
        generate("张三");
        activity.findViewById(R.id.ll_preservation).performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // The save must leave exactly one file in the sign folder, and that file is returned.
        File[] files = new File(VtbFileUtils.getSignPath()).listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void aTypedNameGeneratesThePreviewAndEveryStepBeforeItToasts() {
        grantStorage();
        // A blank name toasts, and style, colour and save each refuse with their own toast until a
        // preview exists.
        generate("   ");
        assertEquals("请先输入名字", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.ll_style, R.id.ll_color, R.id.ll_preservation}) {
            // Reset so each pass checks the toast from its own click, not one left from an earlier
            // click.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            assertEquals("请先输入名字并生成", ShadowToast.getTextOfLatestToast());
        }
        // No pop was shown and no sign folder was created.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(new File(VtbFileUtils.getSignPath()).exists());

        // Surrounding spaces are trimmed, so " 张三 " shows as "张三".
        generate(" 张三 ");
        assertEquals("张三", sign.getText().toString());
        // The starting colour; in the next test the colour pop marks row 2 as selected while this
        // colour is applied.
        assertEquals(0xFF1565C0, sign.getCurrentTextColor());
        assertNotNull(face("DejaVuSans.ttf"));
        assertSame(face("DejaVuSans.ttf"), sign.getTypeface());
    }

    @Test
    public void styleAndColourPopsRestyleThePreview() throws Exception {
        DataProvider.listTypeFace.add(downloadedFont(app, "DejaVuSerif.ttf"));
        DataProvider.listTypeFace.add(downloadedFont(app, "DejaVuSansMono.ttf"));
        // The mono font is still listed but its file is deleted, so the style pop shows only the
        // two fonts on disk.
        assertTrue(new File(VtbFileUtils.getTypefacePath(app, "DejaVuSansMono.ttf")).delete());
        generate("张三");

        PopupWindow style = pop(R.id.ll_style);
        RecyclerView rv = list(style);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 is the font in use and carries the current-use label.
        assertEquals("当前使用", ((TextView) row(rv, 0).findViewById(R.id.tv_function)).getText().toString());
        // Picking row 1 closes the pop and switches to the serif font, keeping the colour.
        tapRow(rv, 1);
        assertFalse(style.isShowing());
        assertSame(face("DejaVuSerif.ttf"), sign.getTypeface());
        assertEquals(0xFF1565C0, sign.getCurrentTextColor());

        PopupWindow colour = pop(R.id.ll_color);
        rv = list(colour);
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.iv_selected).getVisibility());
        // Picking colour row 1 closes the pop and changes only the colour; font and name stay.
        tapRow(rv, 1);
        assertFalse(colour.isShowing());
        assertEquals(0xFFD32F2F, sign.getCurrentTextColor());
        assertSame(face("DejaVuSerif.ttf"), sign.getTypeface());
        assertEquals("张三", sign.getText().toString());
    }

    @Test
    public void saveWritesTheSignatureAsAJpegOfTheBackground() throws Exception {
        byte[] bytes = Files.readAllBytes(save().toPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bg_sign);
        // decodeByteArray fills outMimeType from the file's header, so this checks the real
        // format, not the file name.
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(bg.getWidth(), saved.getWidth());
        assertEquals(bg.getHeight(), saved.getHeight());
        int[] pixels = new int[bg.getWidth() * bg.getHeight()];
        saved.getPixels(pixels, 0, bg.getWidth(), 0, 0, bg.getWidth(), bg.getHeight());
        int blue = 0;
        for (int p : pixels) {
            // A pixel counts when blue exceeds red by more than 80; red 30 and blue 200 counts,
            // while red and blue both 200 does not. More than 50 such pixels shows the name was
            // drawn onto the background.
            if (Color.blue(p) > Color.red(p) + 80) {
                blue++;
            }
        }
        assertTrue(blue > 50);
    }

    @Test
    public void mySignaturesListsTheSavedImageAndDeletesItOnlyOnConfirm() {
        File file = save();
        SignRecordActivity record = Robolectric.buildActivity(SignRecordActivity.class).setup().get();
        RecyclerView rv = record.findViewById(R.id.recycler);
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).findViewById(R.id.tv_delete).performClick();
        // Cancel keeps both the file and the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(file.exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).findViewById(R.id.tv_delete).performClick();
        // Only confirm deletes the file and removes the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(file.exists());
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
