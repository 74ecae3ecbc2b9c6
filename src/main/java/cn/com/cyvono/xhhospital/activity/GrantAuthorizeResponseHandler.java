/*
 * Handles the server reply to a request made from MyMeetingActivity. Both outcomes first clear the
 * activity's loading indicator. It then toasts a fixed success text, the server's own message, or
 * a generic failure string.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class GrantAuthorizeResponseHandler implements ResultCallback<SimpleBean> {
    final MyMeetingActivity activity;

    GrantAuthorizeResponseHandler(MyMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, SimpleBean result) {
        activity.dismissLoading();

        // Only a flag of 1 counts as success; any other value shows the message the server sent
        // back.
        if (result.getFlag() == 1) {
            ToastUtils.showToast("授权成功");
        } else {
            ToastUtils.showToast(result.getMessage());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Network-level failures get one generic string; the response body and the throwable are
        // not shown.
        activity.dismissLoading();
        ToastUtils.showToast(R.string.message_request_failure);
    }
}
