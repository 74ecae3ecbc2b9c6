/*
 * Confirms or cancels logout from the main screen. Confirming clears the stored session, opens the
 * login screen and finishes the main activity, so Back cannot return to it. Cancelling only closes
 * the dialog.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;
import cn.com.cyvono.xhhospital.util.UserPrefs;

class LogoutPopupListener implements ConfirmListener {
    final MainActivity activity;
    final ConfirmDialog dialog;

    LogoutPopupListener(MainActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPositive() {
        dialog.dismiss();

        // The session is cleared before LoginActivity starts, so that screen sees no leftover
        // session.
        UserPrefs.clearSession();

        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @Override
    public void onNegative() {
        dialog.dismiss();
    }
}
