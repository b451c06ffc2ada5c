package com.prinerex.typefacedesign.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void spUtilKeepsStringsAndInts() {
        SpUtil.putSharePre(context, "name", "李明");
        SpUtil.putSharePre(context, SpUtil.BUDGET, 5);
        assertEquals("李明", SpUtil.getSharePreStr(context, "name"));
        assertEquals(5, SpUtil.getSharePreInt(context, SpUtil.BUDGET, 0));
        assertEquals("0", SpUtil.getSharePreStr(context, "none"));
    }

    @Test
    public void hideSoftInputKeepsTheKeyboardAway() {
        EditText editText = new EditText(context);
        JokerKeyboardUtil.hideSoftInput(editText);
        assertFalse(editText.getShowSoftInputOnFocus());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy graphics makes a Typeface from a missing file
    public void fontCacheLoadsFilesOnceAndMissingFontsGiveNull() {
        String path = new File("stubs/fontserver/fonts/DejaVuSans.ttf").getAbsolutePath();
        Typeface typeface = FontCache.getTypeface(path, context, 2);
        assertNotNull(typeface);
        assertSame(typeface, FontCache.getTypeface(path, context, 2));
        assertNull(FontCache.getTypeface(path + ".gone", context, 2));
        assertNull(FontCache.getTypeface("fonts/none.ttf", context, 1));
    }

    @Test
    public void getJsonJoinsTheAssetLines() throws Exception {
        String file = new String(Files.readAllBytes(new File("src/main/assets/tang.json").toPath()), "UTF-8");
        assertEquals(file.replaceAll("\r?\n", ""), VTBStringUtils.getJson("tang.json", context));
        assertEquals("", VTBStringUtils.getJson("none.json", context));
    }
}
