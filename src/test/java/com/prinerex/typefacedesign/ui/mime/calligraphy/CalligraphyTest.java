/*
 * Drives the calligraphy flow under Robolectric. An exhibition screen shows a copy text in a
 * downloaded font, one character per grid cell; a picker replaces that text; a writing screen
 * saves pen strokes per character; record screens reopen or delete what was saved. Activities are
 * built from intents captured through shadowOf. The fields ex and started carry the exhibition
 * activity and the writer's intent between helpers, so exhibition or writer must run before
 * anything reads them. Where background and main-thread order matters, the RxJava io scheduler is
 * swapped for a TestScheduler, and resetSchedulers undoes any swap after each test.
 */
package com.prinerex.typefacedesign.ui.mime.calligraphy;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.entitys.CopyTextEntity;
import com.prinerex.typefacedesign.entitys.CopyTextRecordEntity;
import com.prinerex.typefacedesign.greendao.daoUtils.CopyTextDaoUtil;
import com.prinerex.typefacedesign.greendao.daoUtils.CopyTextRecordDaoUtil;
import com.prinerex.typefacedesign.ui.mime.exhibition.CalligraphyAllActivity;
import com.prinerex.typefacedesign.ui.mime.exhibition.CalligraphyExhibitionActivity;
import com.prinerex.typefacedesign.ui.mime.preview.PreviewActivity;
import com.prinerex.typefacedesign.ui.mime.record.CalligraphyRecordActivity;
import com.prinerex.typefacedesign.utils.FontCache;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.prinerex.typefacedesign.widget.view.pen.DrawPenView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import javax.imageio.ImageIO;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static android.os.Looper.getMainLooper;
import static com.prinerex.typefacedesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalligraphyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by exhibition; tests click its buttons and read the activities it starts.
     */
    private CalligraphyExhibitionActivity ex;
    /**
     * The intent the exhibition started for CalligraphyActivity, set only by writer; copyText and
     * the record test read its extras.
     */
    private Intent started;

    @After
    public void resetSchedulers() {
        // Without this reset, a TestScheduler or counting handler installed by one test would stay
        // global and hold up io work in later tests.
        RxJavaPlugins.reset();
    }

    /** Background work then runs only when the test triggers it, on the test's thread. */
    private TestScheduler holdIo() {
        TestScheduler io = new TestScheduler();
        // The handler ignores the default it is given. It only affects schedulers looked up after
        // this call, so it must be installed before the activity that schedules io work is built.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        return io;
    }

    private RecyclerView exhibition() throws Exception {
        // The font file is copied into place before launch, so the exhibition finds it on disk.
        // DejaVuSans.ttf is also the font whose cached typeface the cells are compared with later.
        ex = Robolectric.buildActivity(CalligraphyExhibitionActivity.class, new Intent(app, CalligraphyExhibitionActivity.class)
                .putExtra("typeFace", downloadedFont(app, "DejaVuSans.ttf"))).setup().get();
        return ex.findViewById(R.id.recycler);
    }

    private RecyclerView grid() throws Exception {
        RecyclerView rv = exhibition();
        // The copy text loads in the background, so the grid can still be empty right after setup.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    private String cell(RecyclerView rv, int i) {
        return ((TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString();
    }

    private CalligraphyActivity writer() throws Exception {
        grid();
        grantStorage();
        // Storage was granted just before this click. Without it, the click only asks for
        // permission, as the first test shows.
        ex.findViewById(R.id.tv_start).performClick();
        started = shadowOf(ex).getNextStartedActivity();
        CalligraphyActivity w = Robolectric.buildActivity(CalligraphyActivity.class, started).setup().get();
        View pen = w.findViewById(R.id.pen_view);
        // The raw 600 passed to measure has no mode bits, so it is an UNSPECIFIED spec of size
        // 600; layout then fixes the bounds at 600 by 600, which holds every point that stroke
        // touches.
        if (pen.getWidth() == 0) {
            pen.measure(600, 600);
            pen.layout(0, 0, 600, 600);
        }
        return w;
    }

    private DrawPenView stroke(CalligraphyActivity w) {
        DrawPenView pen = w.findViewById(R.id.pen_view);
        // One down, move, up sequence inside the 600 by 600 pen area; this is enough for
        // getHasDraw to turn true.
        pen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 250, 0));
        pen.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300, 250, 0));
        return pen;
    }

    private CopyTextEntity copyText() {
        // The entity the exhibition put on the writer's intent; its file path and id are the ones
        // the writer saves under.
        return (CopyTextEntity) started.getSerializableExtra("copyText");
    }

    @Test
    public void copyTextIsShownInTheFontAndCanBeReplaced() throws Exception {
        RecyclerView rv = grid();
        StringBuilder shown = new StringBuilder();
        // Trimmed cells joined in order must rebuild exactly one stored "song" text, which shows
        // each cell holds one character of it.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) shown.append(cell(rv, i).trim());
        boolean found = false;
        for (CopyTextEntity e : new CopyTextDaoUtil(app).getCopyTextAllInType("song", false))
            found |= e.getContent().equals(shown.toString());
        assertTrue(found);
        // assertSame shows the cell uses the cached Typeface instance for the downloaded font, not
        // a separately loaded one.
        assertSame(FontCache.getTypeface(VtbFileUtils.getTypefacePath(app, "DejaVuSans.ttf"), app, 2),
                ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getTypeface());

        // Storage isn't granted yet, so the click requests permission, and the intent recorded has
        // no component, so it isn't the writer.
        ex.findViewById(R.id.tv_start).performClick();
        assertNotNull(shadowOf(ex).getLastRequestedPermission());
        assertNull(shadowOf(ex).getNextStartedActivity().getComponent());

        ex.findViewById(R.id.tv_title_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ex).getNextStartedActivityForResult();
        // Request code 2 is what the exhibition gets back with the picker's result through
        // receiveResult below.
        assertEquals(2, pick.requestCode);
        CalligraphyAllActivity all = Robolectric.buildActivity(CalligraphyAllActivity.class, pick.intent).setup().get();
        TabLayout tabs = all.findViewById(R.id.tabLayout);
        // The tab at index 2 is the one whose texts are stored under the type "yuan", as the pick
        // below shows.
        assertEquals("宋词唐诗元曲", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText() + tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        // Selecting a tab posts fragment work; idling creates the third fragment's view before it
        // is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView yuan = all.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recycler);
        assertEquals(3, yuan.getAdapter().getItemCount());
        // Tapping a text sets the result and finishes the picker.
        tapRow(yuan, 1);
        assertTrue(all.isFinishing());
        CopyTextEntity picked = new CopyTextDaoUtil(app).getCopyTextAllInType("yuan", false).get(1);
        // Robolectric doesn't pass results back on its own, so the picker's result is handed to ex
        // here, and the grid rebuilds from the picked text.
        shadowOf(ex).receiveResult(pick.intent, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        // One cell per character: a 20-character text gives 20 cells, with cell 0 holding its
        // first character.
        assertEquals(picked.getContent().length(), rv.getAdapter().getItemCount());
        assertEquals(picked.getContent().substring(0, 1), cell(rv, 0));

        grantStorage();
        // With permission granted, the writer's intent carries the characters as "list" and the
        // picked entity as "copyText".
        ex.findViewById(R.id.tv_start).performClick();
        Intent w = shadowOf(ex).getNextStartedActivity();
        assertEquals(CalligraphyActivity.class.getName(), w.getComponent().getClassName());
        assertEquals(picked.getContent().length(), w.getStringArrayListExtra("list").size());
        assertEquals(picked.getTitle(), ((CopyTextEntity) w.getSerializableExtra("copyText")).getTitle());
    }

    @Test
    public void startWaitsForTheTextWhichFillsTheGridOnTheMainThread() throws Exception {
        // Held before the activity is built so that the text load waits on this scheduler.
        TestScheduler io = holdIo();
        grantStorage();
        RecyclerView rv = exhibition();
        ex.findViewById(R.id.tv_start).performClick();
        // Nothing is loaded yet, so start does nothing even with permission.
        assertNull(shadowOf(ex).getNextStartedActivity());
        // triggerActions runs the load, but the grid stays empty until the main looper is idled,
        // which shows the result is delivered on the main thread.
        io.triggerActions();
        assertEquals(0, rv.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        assertTrue(rv.getAdapter().getItemCount() > 0);
        ex.findViewById(R.id.tv_start).performClick();
        assertNotNull(shadowOf(ex).getNextStartedActivity());
    }

    @Test
    public void thePickerKeepsItsTextsWhenRecreated() throws Exception {
        grid();
        // recreate tears the picker down and builds it again; the new fragments must still have
        // their texts.
        CalligraphyAllActivity all = Robolectric.buildActivity(CalligraphyAllActivity.class).setup().recreate().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView song = all.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        assertEquals(4, song.getAdapter().getItemCount());
        tapRow(song, 1);
        assertEquals(new CopyTextDaoUtil(app).getCopyTextAllInType("song", false).get(1).getTitle(),
                ((CopyTextEntity) shadowOf(all).getResultIntent().getSerializableExtra("result")).getTitle());
    }

    @Test
    public void writingSavesEachCharacterAndUndoResetAndBackWork() throws Exception {
        CalligraphyActivity w = writer();
        DrawPenView pen = stroke(w);
        assertTrue(pen.getHasDraw());
        // iv_write_back clears the strokes, and so does ll_reset below.
        w.findViewById(R.id.iv_write_back).performClick();
        assertFalse(pen.getHasDraw());
        stroke(w);
        w.findViewById(R.id.ll_reset).performClick();
        assertFalse(pen.getHasDraw());

        stroke(w);
        // a second tap while the first save runs starts no second save to race it
        AtomicInteger saves = new AtomicInteger();
        // Counts each io scheduler lookup while passing the default through, so a count of 1 after
        // two taps means only one save was scheduled.
        RxJavaPlugins.setIoSchedulerHandler(io -> {
            saves.incrementAndGet();
            return io;
        });
        w.findViewById(R.id.iv_right).performClick();
        w.findViewById(R.id.iv_right).performClick();
        assertEquals(1, saves.get());
        String path = copyText().getFilePath();
        File image = new File(VtbFileUtils.getImagePath(app, path, 0));
        // The pen is cleared when the save completes, so this also waits for the image file.
        waitFor(() -> !pen.getHasDraw());
        assertNotNull(ImageIO.read(image));
        List<String> chars = started.getStringArrayListExtra("list");
        // After the first character is saved, tv_shadow shows the second one.
        assertEquals(chars.get(1), ((TextView) w.findViewById(R.id.tv_shadow)).getText().toString().trim());
        List<CopyTextEntity> saved = new CopyTextDaoUtil(app).getCopyTextAllInRecord(true);
        assertEquals(1, saved.size());
        // Record 0 is the first character, linked to the saved entity by its id; its path is the
        // image read above.
        CopyTextRecordEntity rec = new CopyTextRecordDaoUtil(app).getCopyText(saved.get(0).get_id(), 0);
        assertEquals(chars.get(0), rec.getText());
        assertEquals(image.getPath(), rec.getFilePath());
        assertEquals(View.GONE, w.findViewById(R.id.iv_show).getVisibility());

        // iv_left makes iv_show visible again.
        w.findViewById(R.id.iv_left).performClick();
        assertEquals(View.VISIBLE, w.findViewById(R.id.iv_show).getVisibility());
    }

    @Test
    public void previewNeedsWritingAndShowsTheSavedImages() throws Exception {
        CalligraphyActivity w = writer();
        w.findViewById(R.id.tv_title_right).performClick();
        // With no strokes, preview only toasts and starts nothing.
        assertEquals("请先写字在进行预览", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(w).getNextStartedActivity());

        stroke(w);
        w.findViewById(R.id.tv_title_right).performClick();
        // The preview intent is started after background work; peek waits for it while leaving it
        // in place for getNextStartedActivity.
        waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        // Held only now, after the writer's save has run on the real io scheduler, so only the
        // preview's loading is held.
        TestScheduler io = holdIo();
        PreviewActivity p = Robolectric.buildActivity(PreviewActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
        RecyclerView rv = p.findViewById(R.id.recycler);
        int n = copyText().getContent().length();
        io.triggerActions();
        assertEquals(0, rv.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        assertEquals(n, rv.getAdapter().getItemCount());
        // mDatas is read by reflection. Only the first character was written, so record 0 has the
        // image path and record 1 has none.
        List<CopyTextRecordEntity> list = ReflectionHelpers.getField(rv.getAdapter(), "mDatas");
        assertEquals(VtbFileUtils.getImagePath(app, copyText().getFilePath(), 0), list.get(0).getFilePath());
        assertNull(list.get(1).getFilePath());
    }

    @Test
    public void backWithStrokesAsksAndConfirmSavesAndCloses() throws Exception {
        CalligraphyActivity w = writer();
        stroke(w);
        w.findViewById(R.id.iv_title_back).performClick();
        // With strokes on the pen, back opens a confirm dialog instead of finishing.
        assertFalse(w.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming saves the character and then finishes, so the image exists once finishing is
        // seen.
        waitFor(w::isFinishing);
        assertTrue(new File(VtbFileUtils.getImagePath(app, copyText().getFilePath(), 0)).exists());
    }

    @Test
    public void practiceRecordsReopenAndDelete() throws Exception {
        CalligraphyActivity w = writer();
        DrawPenView pen = stroke(w);
        w.findViewById(R.id.iv_right).performClick();
        waitFor(() -> !pen.getHasDraw());
        // This folder holds the text's character images; deleting the record must remove it.
        File folder = new File(VtbFileUtils.getPath(app, copyText().getFilePath()));
        assertTrue(folder.exists());

        CalligraphyRecordActivity r = Robolectric.buildActivity(CalligraphyRecordActivity.class).setup().get();
        RecyclerView rv = r.findViewById(R.id.recycler);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(copyText().getTitle(), ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
        tapRow(rv, 0);
        Intent again = shadowOf(r).getNextStartedActivity();
        assertEquals(CalligraphyActivity.class.getName(), again.getComponent().getClassName());
        // Reopening passes the same character list and file path, so writing continues into the
        // same folder.
        assertEquals(started.getStringArrayListExtra("list"), again.getStringArrayListExtra("list"));
        assertEquals(copyText().getFilePath(), ((CopyTextEntity) again.getSerializableExtra("copyText")).getFilePath());

        row(rv, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the delete removes the row, the saved entity, its per-character records and
        // the folder.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(new CopyTextDaoUtil(app).getCopyTextAllInRecord(true).isEmpty());
        Long id = ((CopyTextEntity) again.getSerializableExtra("copyText")).get_id();
        assertTrue(new CopyTextRecordDaoUtil(app).getCopyTextList(id).isEmpty());
        assertFalse(folder.exists());
    }
}
