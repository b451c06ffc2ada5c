/*
 * Robolectric tests of the common library's pages, dialogs, adapter, permission helpers and
 * network wrapper, driven through the app's MainActivity. Several tests start the local font
 * server from TestSupport and open pages by clicking rows of MineMainFragment in the fourth tab,
 * then check the Intent that the click started. The main field holds one MainActivity per test
 * instance, and open builds it on first use.
 */
package com.prilania.commonlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prilania.commonlibrary.api.ApiBaseWrapper;
import com.prilania.commonlibrary.baseUi.*;
import com.prilania.commonlibrary.baseUi.baseAdapter.SingleSelectedAdapter;
import com.prilania.commonlibrary.entitys.SingleSelectedEntity;
import com.prilania.commonlibrary.utils.*;
import com.prilania.commonlibrary.widget.dialog.*;
import com.prinerex.typefacedesign.ui.mime.main.MainActivity;
import com.prinerex.typefacedesign.ui.mime.main.fra.MineMainFragment;
import com.prinerex.typefacedesign.ui.mime.record.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import okhttp3.ResponseBody;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.*;
import static com.prinerex.typefacedesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonLibraryTest {
    private MainActivity main;

    /**
     * The font server is started before the activity is built, so the font list request made
     * during setup can be answered.
     */
    private Intent open(int id) throws Exception {
        if (main == null) {
            startFontServer();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        }
        // Clicks the row with the given id inside MineMainFragment's view and returns the Intent
        // that the click started, or null when nothing was started.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineMainFragment) f.getView().findViewById(id).performClick();
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Checks that the click targets class c, then launches that activity with the very same Intent
     * so its extras reach it.
     */
    private <T extends Activity> T page(Class<T> c, int id) throws Exception {
        Intent intent = open(id);
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineRowsOpenAboutAgreementAndPrivacy() throws Exception {
        AboutActivity about = page(AboutActivity.class, R.id.ll_mine_about_us);
        // The app name and version label are fixed strings; changing them in the resources breaks
        // this test.
        assertEquals("字体设计", text(about, R.id.tv_app_name));
        assertEquals("版本号：1.0", text(about, R.id.tv_version));
        String agreement = text(page(UserPrivacyOrAgreementActivity.class, R.id.ll_mine_tiaokuan), R.id.tv_content);
        String privacy = text(page(UserPrivacyOrAgreementActivity.class, R.id.ll_mine_yinsi), R.id.tv_content);
        assertNotEquals(agreement, privacy);
        // Both texts must contain the same two fixed strings taken from the app's resources.
        for (String s : new String[]{agreement, privacy}) {
            assertTrue(s.contains("悟空启蒙字体") && s.contains("李明"));
        }
    }

    @Test
    public void feedbackNeedsTextAndSendsIt() throws Exception {
        FeedbackActivity feedback = page(FeedbackActivity.class, R.id.ll_mine_message);
        feedback.findViewById(R.id.tv_submit).performClick();
        // Submitting with an empty field must show this toast and start nothing.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        ((TextView) feedback.findViewById(R.id.et_content)).setText(" 很好用 ");
        // The expected extra shows that surrounding spaces are trimmed before the text is sent.
        feedback.findViewById(R.id.tv_submit).performClick();
        // The started Intent is a wrapper that carries the actual send Intent under EXTRA_INTENT,
        // the way a chooser does.
        Intent send = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mineRowsOpenTheRecordPages() throws Exception {
        // Every call to open reuses main, so these three clicks happen one after another on the
        // same activity.
        assertEquals(TypeFaceRecordActivity.class.getName(), open(R.id.con_one).getComponent().getClassName());
        assertEquals(SignRecordActivity.class.getName(), open(R.id.con_two).getComponent().getClassName());
        assertEquals(CalligraphyRecordActivity.class.getName(), open(R.id.con_three).getComponent().getClassName());
    }

    @Test
    public void confirmDialogAnswersItsCaller() {
        // Any activity that has been set up can host the dialog.
        Activity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        ConfirmDialog.OnDialogClickListener l = new ConfirmDialog.OnDialogClickListener() {
            public void confirm() { calls.append("confirm "); }
            public void cancel() { calls.append("cancel"); }
        };
        DialogUtil.showConfirmRreceiptDialog(a, "点击确定进行删除", l);
        ConfirmDialog d = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("点击确定进行删除", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        // Confirm must both call the listener and close the dialog.
        d.findViewById(R.id.tv_confirm).performClick();
        assertFalse(d.isShowing());
        DialogUtil.showConfirmRreceiptDialog(a, "是否需要保存当前文字", l);
        // The second dialog's cancel appends to the same recorder, so the combined string checks
        // the order of calls and that each button calls exactly one method.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("confirm cancel", calls.toString());
    }

    @Test
    public void selectedKeyIsOrangeOthersBlack() {
        Activity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        SingleSelectedAdapter adapter = new SingleSelectedAdapter(a, Arrays.asList(
                new SingleSelectedEntity("a", "宋体"), new SingleSelectedEntity("b", "楷体")), R.layout.item_single_selected);
        rv.setAdapter(adapter);
        // Selection matches by key only: key b with a different name still marks the second row.
        adapter.setSelected(new SingleSelectedEntity("b", "x"));
        TextView one = row(rv, 0).findViewById(R.id.tv_name), two = row(rv, 1).findViewById(R.id.tv_name);
        assertEquals("宋体", one.getText().toString());
        // Unselected rows use the black colour resource, and the selected row uses colorOrangeF97.
        assertEquals(a.getColor(R.color.black), one.getCurrentTextColor());
        assertEquals(a.getColor(R.color.colorOrangeF97), two.getCurrentTextColor());
    }

    @Test
    public void permissionAnswersReachTheCaller() {
        List<Boolean> answers = new ArrayList<>();
        AboutActivity a = null;
        // Each answer gets a fresh activity, and its result is delivered by hand to the
        // PermissionFragment that the request added.
        for (int result : new int[]{PERMISSION_GRANTED, PERMISSION_DENIED}) {
            a = Robolectric.buildActivity(AboutActivity.class).setup().get();
            PermissionManager.requestPermissions(a, answers::add, WRITE_EXTERNAL_STORAGE);
            assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof PermissionManager.PermissionFragment)
                    f.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{result});
            }
            // Idling the main looper lets pending fragment work run; the next assertion checks
            // that the helper fragment has removed itself after answering.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
        }
        // While nothing is granted, the storage check returns false and requests two permissions
        // at once.
        assertFalse(PermissionUtil.requestStoragePermissions(a));
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
        // After grantStorage from TestSupport, the request below answers true even though no
        // result is fed in.
        grantStorage();
        PermissionManager.requestPermissions(a, answers::add, WRITE_EXTERNAL_STORAGE);
        // In call order: granted, denied, then the already-granted case.
        assertEquals(Arrays.asList(true, false, true), answers);
        assertTrue(PermissionUtil.requestStoragePermissions(a));
    }

    @Test
    public void apiDeliversServedFontsOnTheMainThread() throws Exception {
        startFontServer();
        // Slots 0 and 2 hold the two results, and slots 1 and 3 hold the looper each callback ran
        // on.
        Object[] got = new Object[4];
        ApiBaseWrapper api = new ApiBaseWrapper();
        api.getTypeFaceAll("http://localhost:8866/typefaces").subscribe(d -> {
            got[0] = d;
            got[1] = Looper.myLooper();
        });
        api.getTypeFace("http://localhost:8866/fonts/DejaVuSerif.ttf").subscribe((ResponseBody b) -> {
            got[2] = b.bytes();
            got[3] = Looper.myLooper();
        });
        // waitFor from TestSupport holds the test until both results have arrived.
        waitFor(() -> got[0] != null && got[2] != null);
        // The served list must hold four fonts, one of them the bold sans file.
        assertEquals(4, ((List<?>) got[0]).size());
        assertTrue(got[0].toString().contains("DejaVuSans-Bold.ttf"));
        // Both callbacks must run on the main looper, so code in them may touch views directly.
        assertSame(Looper.getMainLooper(), got[1]);
        assertSame(Looper.getMainLooper(), got[3]);
        // The downloaded bytes must equal the served file on disk exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/fontserver/fonts/DejaVuSerif.ttf").toPath()), (byte[]) got[2]);
    }
}
