/*
 * Lets the Robolectric tests drive the app without real layout or uncertain timing. Fonts come
 * from a local server on port 8866, or from copies of its files put where downloads land.
 * Background results are awaited by idling the main looper between short sleeps. List rows are
 * made straight from the adapter. The server sits in a static field, so it is started once per JVM
 * and shared by every test class that calls startFontServer.
 */
package com.prinerex.typefacedesign;

import android.Manifest;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prinerex.typefacedesign.entitys.TypeFaceEntity;
import com.prinerex.typefacedesign.utils.VtbFileUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import fontserver.FontServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the font server stand-in, waiting for the app's background work, and
 * binding and tapping list rows as the RecyclerView does.
 */
public class TestSupport {
    /**
     * Null until the first startFontServer call, and never stopped here, so it lives for the rest
     * of the test run.
     */
    private static FontServer server;

    /**
     * synchronized around the null check so two callers can't both try to bind port 8866.
     */
    public static synchronized void startFontServer() throws Exception {
        if (server == null) {
            server = FontServer.start(8866, new File("stubs/fontserver/fonts"));
        }
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds, while io threads do their work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. The condition is checked before each
        // round, so one that already holds costs only the final idle.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle lets results posted during the final sleep land before the check. If the
        // condition still fails, the assertion fails the test rather than letting it go on with
        // stale state.
        shadowOf(getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** A font as the server lists it, with its file put on disk as a download would. */
    public static TypeFaceEntity downloadedFont(Context context, String name) throws Exception {
        // name and fontName are both the file name, and url points at the server's /fonts/ path.
        // The name goes into the JSON unescaped, so it must not contain quotes.
        TypeFaceEntity entity = new Gson().fromJson("{\"name\":\"" + name + "\",\"fontName\":\"" + name
                + "\",\"url\":\"http://localhost:8866/fonts/" + name + "\"}", TypeFaceEntity.class);
        File file = new File(VtbFileUtils.getTypefacePath(context, name));
        // REPLACE_EXISTING lets several calls, in one test or across tests, put the same font in
        // place without failing on an existing file.
        Files.copy(new File("stubs/fontserver/fonts/" + name).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return entity;
    }

    /** The row at position, bound by the list's own adapter. */
    public static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A fresh holder is made on each call, so two calls for one position return different
        // views, neither attached to the RecyclerView; checks must use the returned view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static void tapRow(RecyclerView rv, int position) {
        // What the click does depends only on what the adapter set on itemView while binding.
        row(rv, position).performClick();
    }
}
