package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;

class SignInPopupListener implements ConfirmListener {
    final SignInResponseHandler outer;
    final ConfirmDialog dialog;

    SignInPopupListener(SignInResponseHandler outer, ConfirmDialog dialog) {
        this.outer = outer;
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
