/*
 * Checks MainActivity's four tabs against fonts listed by the local font server. Every test first
 * clears the static DataProvider.listTypeFace, which outlives activities, then builds the activity
 * and waits until the four served fonts are listed. Tab 0 lists every served font, while tabs 1
 * and 2 list only fonts whose file is on disk. Rows are bound straight from each tab's adapter.
 * Taps start downloads, SignActivity or CalligraphyExhibitionActivity, and tests check what each
 * tab shows afterwards.
 */
package com.prinerex.typefacedesign.ui.mime.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.common.DataProvider;
import com.prinerex.typefacedesign.ui.mime.exhibition.CalligraphyExhibitionActivity;
import com.prinerex.typefacedesign.ui.mime.record.TypeFaceRecordActivity;
import com.prinerex.typefacedesign.ui.mime.sign.SignActivity;
import com.prinerex.typefacedesign.utils.VtbFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.prinerex.typefacedesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Starts the server once per JVM; later calls return at once.
        startFontServer();
        // Cleared so the wait below sees the list filled by this activity, not one left by an
        // earlier test.
        DataProvider.listTypeFace.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> DataProvider.listTypeFace.size() == 4);
    }

    private RecyclerView list(int tab) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(tab).select();
        // Relies on the fragment manager listing the tab fragments in tab order.
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recycler);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsFourTabsAndTheServedFonts() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(3).getText().toString());
        RecyclerView one = list(0);
        assertEquals(4, one.getAdapter().getItemCount());
        assertEquals("DejaVuSans-Bold", text(row(one, 0), R.id.tv_name));
        assertEquals("下载", text(row(one, 0), R.id.tv_operation));
        // Nothing is on disk yet, so the downloaded-only tabs are empty.
        assertEquals(0, list(1).getAdapter().getItemCount());
        assertEquals(0, list(2).getAdapter().getItemCount());
    }

    @Test
    public void fontsListedBeforeTheTabsAreShownStillReachThem() throws Exception {
        // The serif font is on disk before the activity exists, so it counts as downloaded in tabs
        // 1 and 2.
        downloadedFont(activity, "DejaVuSerif.ttf");
        DataProvider.listTypeFace.clear();
        // Only create runs before the list fills; the fragments start afterwards and must still
        // pick up all four fonts.
        ActivityController<MainActivity> created = Robolectric.buildActivity(MainActivity.class).create();
        waitFor(() -> DataProvider.listTypeFace.size() == 4);
        activity = created.start().resume().visible().get();
        assertEquals(4, list(0).getAdapter().getItemCount());
        assertEquals(1, list(1).getAdapter().getItemCount());
        assertEquals(1, list(2).getAdapter().getItemCount());
    }

    @Test
    public void tappingAFontDownloadsItIntoEveryTab() throws Exception {
        grantStorage();
        RecyclerView one = list(0);
        // position 0 goes through the reward ad, which can't load here; position 1 does not
        tapRow(one, 0);
        tapRow(one, 1);
        // Waits until both tapped fonts appear among the downloaded ones.
        waitFor(() -> list(1).getAdapter().getItemCount() == 2);
        // More than 100000 bytes shows a whole font file arrived from the server, not an empty
        // one.
        assertTrue(new File(VtbFileUtils.getTypefacePath(activity, "DejaVuSans.ttf")).length() > 100000);
        assertEquals("已下载", text(row(one, 1), R.id.tv_operation));
        assertEquals("关关雎鸠，在河之洲。", text(row(one, 1), R.id.tv_example));
        // Row 2 was never tapped, so it keeps the download label.
        assertEquals("下载", text(row(one, 2), R.id.tv_operation));
        assertEquals(2, list(2).getAdapter().getItemCount());

        // A downloaded font opens SignActivity from tab 1 and CalligraphyExhibitionActivity from
        // tab 2.
        tapRow(list(1), 1);
        Intent sign = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        tapRow(list(2), 0);
        assertEquals(CalligraphyExhibitionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionNothingDownloads() throws Exception {
        tapRow(list(0), 1);
        // The sleep gives any download thread time to run; waitFor(() -> true) skips its loop and
        // only idles the main looper once before the check.
        Thread.sleep(300);
        waitFor(() -> true);
        assertFalse(VtbFileUtils.isFileExist(VtbFileUtils.getTypefacePath(activity, "DejaVuSans.ttf")));
    }

    @Test
    public void aFontGoneFromDiskIsDownloadedAgainFromTheSignatureTab() throws Exception {
        grantStorage();
        tapRow(list(0), 1);
        waitFor(() -> list(1).getAdapter().getItemCount() == 1);
        File font = new File(VtbFileUtils.getTypefacePath(activity, "DejaVuSans.ttf"));
        // The font stays listed in tab 1 even though its file is gone.
        assertTrue(font.delete());
        // The tap toasts, starts no activity and downloads the file again, which the wait
        // confirms.
        tapRow(list(1), 0);
        assertEquals("字体还未下载,即将进行下载", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitFor(font::exists);
    }

    @Test
    public void myFontsListsOnlyTheDownloadedFonts() throws Exception {
        grantStorage();
        // Row 2 is DejaVuSansMono, the only font downloaded here, so the record screen lists just
        // that one.
        tapRow(list(0), 2);
        waitFor(() -> list(1).getAdapter().getItemCount() == 1);
        TypeFaceRecordActivity record = Robolectric.buildActivity(TypeFaceRecordActivity.class).setup().get();
        RecyclerView rv = record.findViewById(R.id.recycler);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("DejaVuSansMono", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
