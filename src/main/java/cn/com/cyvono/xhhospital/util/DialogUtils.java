/*
 * Shows a one-button confirm dialog whose positive button dismisses it. The button text and
 * message are set after show is called.
 */
package cn.com.cyvono.xhhospital.util;

import android.app.Activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;

public class DialogUtils {

    public static void showPopup(Activity activity, String text) {
        final ConfirmDialog popup = new ConfirmDialog(activity, R.style.Theme_dialog, R.layout.popup_notick);
        popup.setListener(new PopupDismissListener(popup));
        popup.show();
        popup.setPositiveText(R.string.popup_positive)
             .setMessage(text);
    }

}
