/*
 * Handles the update prompt: cancel just closes it. Confirm closes it and starts the storage
 * permission flow, which calls the activity's startDownload once write access is granted.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;

class UpdatePopupListener implements ConfirmListener {
    final AppUpdateListener updateListener;
    final ConfirmDialog dialog;

    UpdatePopupListener(AppUpdateListener updateListener, ConfirmDialog dialog) {
        this.updateListener = updateListener;
        this.dialog = dialog;
    }

    @Override
    public void onPositive() {
        dialog.dismiss();

        MainPermissionHelper.requestStoragePermission(updateListener.activity);
    }

    @Override
    public void onNegative() {
        dialog.dismiss();
    }

}
