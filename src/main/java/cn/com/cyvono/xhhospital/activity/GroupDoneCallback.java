/*
 * Handles the server reply for CreateGroupActivity's done request, closing the loading indicator
 * on every path.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

class GroupDoneCallback implements ResultCallback<SimpleBean> {

    final CreateGroupActivity activity;

    GroupDoneCallback(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, SimpleBean response) {
        activity.dismissLoading();
        if (response.getFlag() == 1) {
            ToastUtils.showToast(R.string.done);
            // The role is posted before finish() so EventBus subscribers receive the updated group
            // as the screen closes. Any flag other than 1 keeps the screen open and shows the
            // server's message instead.
            EventBus.getDefault().post(activity.role);
            activity.finish();
        } else {
           ToastUtils.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }
}
