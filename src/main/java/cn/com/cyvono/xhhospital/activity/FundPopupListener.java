/*
 * Button handler for the dialog that FundCallback opens. The positive button dismisses the dialog.
 * The negative button is an empty method, so the dialog stays open.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;

class FundPopupListener implements ConfirmListener {

    final FundCallback callback;
    final ConfirmDialog popup;
    FundPopupListener(FundCallback callback,ConfirmDialog popup){
        this.callback = callback;
        this.popup = popup;
    }
    @Override
    public void onPositive() {
        popup.dismiss();
    }

    @Override
    public void onNegative() {

    }
}
