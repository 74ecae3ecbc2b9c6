package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Applies a finished group-message deletion to the list, using the position captured when the
 * button was clicked.
 */
class GroupDeleteCallback implements ResultCallback<SimpleBean> {

    final GroupDeleteClickListener clickListener;

    GroupDeleteCallback(GroupDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, SimpleBean response) {
        this.clickListener.adapter.activity.dismissLoading();
        // Only flag 1 removes the row; any other flag shows the server's message.
        if (response.getFlag() != 1) {
            ToastUtils.showToast(response.getMessage());
            return;
        }
        ToastUtils.showToast(R.string.done);
        this.clickListener.adapter.data.remove(this.clickListener.position);
        // Rebinds the whole list, so the rows below get listeners with their new positions.
        this.clickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.clickListener.adapter.activity.dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }
}
