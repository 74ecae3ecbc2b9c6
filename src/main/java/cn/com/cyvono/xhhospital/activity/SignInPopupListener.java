/*
 * Handles the one-button result dialog after a sign-in request, where the positive button
 * dismisses it. The negative callback is left empty because that dialog sets only a positive
 * label.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;

class SignInPopupListener implements ConfirmListener {
    final SignInResponseHandler responseHandler;
    final ConfirmDialog dialog;

    SignInPopupListener(SignInResponseHandler responseHandler, ConfirmDialog dialog) {
        this.responseHandler = responseHandler;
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
