/*
 * Confirm listener that dismisses its dialog on the positive button; the negative button does
 * nothing.
 */
package cn.com.cyvono.xhhospital.util;

import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.popup.ConfirmListener;

final class PopupDismissListener implements ConfirmListener {

    final ConfirmDialog popup;

    PopupDismissListener(ConfirmDialog popup) {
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
