/*
 * Handles the reply to a bonus-bank request for PersonalServiceCenterActivity. Either outcome
 * hides the activity's loading indicator first. A failure shows the network error toast. A success
 * opens a ConfirmDialog showing the reply's bank name, and BonusBankPopupListener closes it on the
 * positive button.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.BonusBankBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class BonusBankCallback implements ResultCallback<BonusBankBean> {
    final PersonalServiceCenterActivity activity;

    BonusBankCallback(PersonalServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showToast(R.string.net_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, BonusBankBean response) {
        activity.dismissLoading();
        final ConfirmDialog popup = new ConfirmDialog(activity,R.style.Popup_Dialog, R.layout.popup_service_bank);
        popup.setListener(new BonusBankPopupListener(this,popup));
        popup.show();
        // The message is set after show(), so the text appears in a dialog already displayed.
        popup.setMessage(response.getBankName());
    }
}
