/*
 * Loads typefaces and keeps them in a static map keyed by the string passed in, so each font is
 * created only once per process. Type 1 reads that string as an asset path, and any other value
 * reads it as a file path.
 */
package com.prinerex.typefacedesign.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.Hashtable;

/**
 * 字体保存缓存工具类
 */
public class FontCache {
    /**
     * Hashtable is synchronized, so concurrent lookups are serialized. The key does not include
     * the type. A failed load returns null and is not stored, so the next call tries again.
     */
    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public static Typeface getTypeface(String fontName,Context context,int type ) {
        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            try {
                if (type ==1){
                    typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                }else {
                    typeface = Typeface.createFromFile(new File(fontName));
                }
            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontName, typeface);
        }
        return typeface;
    }

}
