/*
 * Reacts to the result of an update check by showing a confirm dialog. When no update exists, it
 * shows a single-button notice, but only for a check the user started. When an update exists, it
 * shows a prompt whose positive choice leads on to the storage permission flow. The parsed update
 * info is stored on the activity.
 */
package cn.com.cyvono.xhhospital.activity;

import com.pgyersdk.update.UpdateManagerListener;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;

class AppUpdateListener extends UpdateManagerListener {
    final MainActivity activity;
    final boolean manualCheck;

    AppUpdateListener(MainActivity activity, boolean manualCheck) {
        this.activity = activity;
        this.manualCheck = manualCheck;
    }

    @Override
    public void onNoUpdateAvailable() {
        // Automatic checks stay silent when nothing is new, so only a user-started check gets a
        // reply.
        if (!manualCheck) {
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(activity, R.style.popupDialog, R.layout.dialog_confirm_single);
        dialog.setListener(new NoUpdatePopupListener(this, dialog));
        dialog.show();

        dialog.setPositiveText(R.string.button_cancel)
                .setMessage(R.string.message_app_no_update);
    }

    @Override
    public void onUpdateAvailable(String result) {
        // Stored before the dialog appears, so the value is already set when the user confirms the
        // update.
        activity.appBean = getAppBeanFromString(result);

        ConfirmDialog dialog = new ConfirmDialog(activity, R.style.popupDialog, R.layout.dialog_app_update);
        dialog.setListener(new UpdatePopupListener(this, dialog));
        dialog.show();

        dialog.setPositiveText(R.string.button_app_update).setNegativeText(R.string.button_cancel)
                .setMessage(R.string.message_app_update);
    }
}
