/*
 * Starts MainActivity through its full Robolectric lifecycle, waits for DataProvider.listTypeFace
 * to fill, then draws the window's decor view into a bitmap and saves it as a PNG. The font list
 * fills off the main thread, so each round sleeps and then idles the main looper to let posted
 * results land. After 100 rounds of 100 ms, about ten seconds, it stops waiting and takes the
 * picture anyway, then prints whatever font count the list holds.
 */
package com.prinerex.typefacedesign;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prinerex.typefacedesign.common.DataProvider;
import com.prinerex.typefacedesign.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The host's part of starting the app: Robolectric opens MainActivity, as a launcher would, waits
 * for the font list from the font server (started beside it, see README) and writes a picture of
 * the screen to target/start.png. Run by name only; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && DataProvider.listTypeFace.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // The decor view has the size that setup's layout gave it under the configured qualifiers;
        // a zero width or height here would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started MainActivity with " + DataProvider.listTypeFace.size() + " fonts; picture: target/start.png");
    }
}
