/*
 * Helpers that stop or request the soft keyboard for an EditText. hideSoftInput keeps the cursor
 * but stops the keyboard from opening on focus, calling the platform's focus setter by name
 * through reflection.
 */
package com.prinerex.typefacedesign.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {
    //禁止EditText弹出软件盘，光标依然存在
    public static void hideSoftInput(EditText editText) {
        // From Jelly Bean up the method is setShowSoftInputOnFocus, and on Ice Cream Sandwich it
        // is setSoftInputShownOnFocus. On older versions, or when the reflective call throws, the
        // input type is set to TYPE_NULL instead.
        String methodName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }
    //显示键盘
    public static void showSoftInput(EditText editText){
        // Flags 0 asks for the keyboard with no extra options; the EditText should already have
        // focus for the request to take effect.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 接受软键盘输入的编辑文本或其它视图
        imm.showSoftInput(editText, 0);
    }
}
