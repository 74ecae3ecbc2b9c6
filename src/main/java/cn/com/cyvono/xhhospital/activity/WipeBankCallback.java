/*
 * Handles the reply to a bank-details request for PersonalServiceCenterActivity. Each outcome
 * first hides the loading indicator. A failure shows the network error toast. A success opens a
 * ConfirmDialog showing the reply's bank name, and BankPopupListener dismisses it on the positive
 * button.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.WipeBankBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class WipeBankCallback implements ResultCallback<WipeBankBean> {
    final PersonalServiceCenterActivity activity;

    WipeBankCallback(PersonalServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showToast(R.string.net_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, WipeBankBean response) {
        activity.dismissLoading();
        final ConfirmDialog popup = new ConfirmDialog(activity,R.style.Popup_Dialog, R.layout.popup_service_bank);
        popup.setListener(new BankPopupListener(this,popup));
        popup.show();
        // The bank name is set as the message after show(), on the dialog already on screen.
        popup.setMessage(response.getBankName());
    }
}
