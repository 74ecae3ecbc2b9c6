package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;

class NoUpdatePopupListener implements ConfirmListener {
    final AppUpdateListener outer;
    final ConfirmDialog dialog;

    NoUpdatePopupListener(AppUpdateListener outer, ConfirmDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onPositive() {
        dialog.dismiss();
    }

    /**
     * Single-button dialog, so there is no negative action to handle.
     */
    @Override
    public void onNegative() {

    }
}
