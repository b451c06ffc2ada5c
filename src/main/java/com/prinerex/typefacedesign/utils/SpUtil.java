/*
 * Reads and writes single string or int values in one private SharedPreferences file named "save".
 * Writes use commit, which stores the value synchronously on the calling thread.
 */
package com.prinerex.typefacedesign.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    public final static String BUDGET = "BUDGET";
    final private static String SAVE = "save";

    public static String getSharePreStr(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE);
        // A missing key gives the string "0", not null.
        return sp.getString(key, "0");
    }

    public static int getSharePreInt(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static void putSharePre(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public static void putSharePre(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }
}
