/*
 * Button handler for the dialog that WipeBankCallback opens. The positive button dismisses the
 * dialog. The negative button does nothing because onNegative is empty.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;

class BankPopupListener implements ConfirmListener{

    final WipeBankCallback callback;
    final ConfirmDialog popup;
    BankPopupListener(WipeBankCallback callback,ConfirmDialog popup){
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
