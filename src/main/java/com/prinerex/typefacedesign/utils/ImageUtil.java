/*
 * Draws text onto bitmaps. Its one method copies the source, sets up a centred anti-aliased Paint
 * from the given size, colour and typeface, and paints the text onto the copy, so the caller's
 * bitmap is left as it was.
 */
package com.prinerex.typefacedesign.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Bitmap drawing helpers.
 */
public class ImageUtil {

    /**
     * Returns a mutable ARGB_8888 copy of bitmap with text drawn in its centre. size is scaled by
     * the screen density (like dp). A null typeface draws with the default one. Returns null when
     * bitmap is null or cannot be copied.
     */
    public static Bitmap drawTextToCenterOnTypeface(Context context, Bitmap bitmap, String text, int size, int color, Typeface typeface) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (result == null) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // E.g. size 20 on a screen with density 3 gives a text size of 60 px.
        paint.setTextSize(size * context.getResources().getDisplayMetrics().density);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = result.getWidth() / 2f;
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // down until the glyph box sits centred vertically; e.g. ascent -40 and descent 10 on a
        // 200 px tall bitmap give y = 100 + 15 = 115.
        float y = result.getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, x, y, paint);
        return result;
    }
}
