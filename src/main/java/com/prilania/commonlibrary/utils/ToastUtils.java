/*
 * Static toast helpers share one stored context, so any class can show a short or long toast
 * without holding a context.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts on the application context, which init must set first (the Application does so in
 * onCreate).
 */
public class ToastUtils {

    private static Context sContext;

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so a passed Activity is
        // not kept.
        sContext = context.getApplicationContext();
    }

    public static void showShort(String message) {
        Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(sContext, message, Toast.LENGTH_LONG).show();
    }
}
