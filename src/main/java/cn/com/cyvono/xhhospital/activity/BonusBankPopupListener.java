/*
 * Button handler for the dialog that BonusBankCallback opens. Its positive button dismisses the
 * dialog. Its negative button has no effect because onNegative is empty.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;

class BonusBankPopupListener implements ConfirmListener{

    final BonusBankCallback callback;
    final ConfirmDialog popup;
    BonusBankPopupListener(BonusBankCallback callback,ConfirmDialog popup){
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
