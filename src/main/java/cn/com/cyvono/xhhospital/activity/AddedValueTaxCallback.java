/*
 * Handles the reply to a tax-details request for PersonalServiceCenterActivity. Both outcomes
 * first hide the activity's loading indicator. A failure then shows the network error toast. A
 * success opens a ConfirmDialog whose message lists the six name/value pairs of the reply's tax
 * object, and AddedValueTaxPopupListener closes the dialog.
 */
package cn.com.cyvono.xhhospital.activity;

import android.view.Gravity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.AddedValueTaxBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class AddedValueTaxCallback implements ResultCallback<AddedValueTaxBean> {
    final PersonalServiceCenterActivity activity;

    AddedValueTaxCallback(PersonalServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showToast(R.string.net_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, AddedValueTaxBean response) {
        activity.dismissLoading();
        final ConfirmDialog popup = new ConfirmDialog(activity,R.style.Popup_Dialog, R.layout.popup_service_bank);
        popup.setListener(new AddedValueTaxPopupListener(this,popup));
        // The dialog is shown before its text is built, so the message below is set on a dialog
        // that is already on screen.
        popup.show();
        StringBuilder content = new StringBuilder();
        AddedValueTaxBean.Tax tax = response.getTax();
        // Each name is followed directly by its value, one pair per line, with no newline after
        // the sixth. For example, "Rate" and "6%" become the line "Rate6%". A null tax object
        // makes this chain throw.
        content.append(tax.getName_1())
                .append(tax.getValue_1()).append("\n")
                .append(tax.getName_2())
                .append(tax.getValue_2()).append("\n")
                .append(tax.getName_3())
                .append(tax.getValue_3()).append("\n")
                .append(tax.getName_4())
                .append(tax.getValue_4()).append("\n")
                .append(tax.getName_5())
                .append(tax.getValue_5()).append("\n")
                .append(tax.getName_6())
                .append(tax.getValue_6());
        // Left gravity lines up every pair at the left edge of the multi-line message.
        popup.setMessage(content.toString()).setMessageGravity(Gravity.LEFT);
    }
}
