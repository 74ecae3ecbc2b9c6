/*
 * Soft-keyboard helpers built on InputMethodManager.
 */
package cn.com.cyvono.xhhospital.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class KeyboardUtils {

    /**
     * 关闭系统输入法服务
     */
    public static boolean hideKeyboard(Activity activity) {
        // With no focused view there is no window token, so this returns false without calling the
        // input method service.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    0);
        }
        return false;
    }

    public static boolean isKeyboardActive(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
       // True when any view is currently active in the input method, which is not the same as the
       // keyboard being on screen.
       return imm.isActive();
    }
}
