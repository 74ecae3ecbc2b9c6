/*
 * Handles the single-button no-update notice, where the positive button closes the dialog. The
 * negative callback does nothing, since that notice sets only a positive label.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;

class NoUpdatePopupListener implements ConfirmListener {
    final AppUpdateListener updateListener;
    final ConfirmDialog dialog;

    NoUpdatePopupListener(AppUpdateListener updateListener, ConfirmDialog dialog) {
        this.updateListener = updateListener;
        this.dialog = dialog;
    }

    @Override
    public void onPositive() {
        dialog.dismiss();
    }

    @Override
    public void onNegative() {

    }
}
