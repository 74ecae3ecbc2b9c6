/*
 * Shows short toasts; every overload ends in the Context, duration and String form. The
 * one-argument versions use the application context, so they need no Activity.
 */
package cn.com.cyvono.xhhospital.util;

import android.content.Context;
import android.widget.Toast;

import cn.com.cyvono.xhhospital.XHApplication;

public class ToastUtils {

    public static void showToast(int resId) {
        showToast(XHApplication.getAppContext(), Toast.LENGTH_SHORT, resId);
    }

    public static void showToast(String text) {
        showToast(XHApplication.getAppContext(), Toast.LENGTH_SHORT, text);
    }

    public static void showToast(Context context, int duration, int resId) {
        // The resource id is resolved to text here.
        showToast(context, duration, context.getString(resId));
    }

    public static void showToast(Context context, int duration, String text) {
        Toast.makeText(context, text, duration).show();
    }
}
