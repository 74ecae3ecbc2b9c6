/*
 * Shows the result of a sign-in request from the main screen, and both paths first clear the
 * loading indicator. Any server reply opens a single-button dialog with a fixed close label and
 * either a fixed success text or the server's message. A network failure only toasts a fixed text.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class SignInResponseHandler implements ResultCallback<SimpleBean> {
    final MainActivity activity;

    SignInResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, SimpleBean result) {
        activity.dismissLoading();

        ConfirmDialog dialog = new ConfirmDialog(activity, R.style.popupDialog, R.layout.dialog_confirm_single);
        dialog.setListener(new SignInPopupListener(this, dialog));
        dialog.show();

        dialog.setPositiveText("关闭");

        // Only a flag of 1 counts as success; any other flag shows whatever message the server
        // returned.
        if (result.getFlag() == 1) {
            dialog.setMessage("签到成功");
        } else {
            dialog.setMessage(result.getMessage());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showToast("签到失败");
    }
}
