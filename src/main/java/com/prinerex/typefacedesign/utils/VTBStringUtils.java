/*
 * Two static helpers: one hides the soft keyboard for the focused view of an activity, and one
 * reads a text file from the app's assets into a single string.
 */
package com.prinerex.typefacedesign.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class VTBStringUtils {
    //关闭软键盘
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {

            // The context must be an Activity or the cast throws ClassCastException; when no view
            // has focus, nothing is hidden.
            if (((Activity) context).getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    //读取JSON文件
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            // Lines are appended without their line breaks.
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error the stack trace is printed and whatever was read so far is returned,
            // possibly an empty string; try-with-resources closes the reader either way.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
