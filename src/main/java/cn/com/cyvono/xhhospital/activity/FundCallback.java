/*
 * Handles the reply to a fund-account request for PersonalServiceCenterActivity. Both outcomes
 * hide the loading indicator first. A failure shows the network error toast. A success opens a
 * ConfirmDialog with the account number from the reply, and FundPopupListener dismisses it on the
 * positive button.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.FundBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class FundCallback implements ResultCallback<FundBean> {
    final PersonalServiceCenterActivity activity;

    FundCallback(PersonalServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showToast(R.string.net_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, FundBean response) {
        activity.dismissLoading();
        final ConfirmDialog popup = new ConfirmDialog(activity,R.style.Popup_Dialog, R.layout.popup_service_bank);
        popup.setListener(new FundPopupListener(this,popup));
        popup.show();
        // The account number is set as the message after show(), on the dialog already visible.
        popup.setMessage(response.getAccountNum());
    }
}
