/*
 * Button handler for the tax dialog opened by AddedValueTaxCallback. The positive button dismisses
 * the dialog. The negative button has an empty body, so pressing it leaves the dialog open.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;

class AddedValueTaxPopupListener implements ConfirmListener {

    final AddedValueTaxCallback callback;
    final ConfirmDialog popup;
    AddedValueTaxPopupListener(AddedValueTaxCallback callback, ConfirmDialog popup){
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
