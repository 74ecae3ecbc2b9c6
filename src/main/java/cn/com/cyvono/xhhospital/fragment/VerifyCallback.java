/*
 * Handles the reply to the verification request started by VerifyListener. Both paths first close
 * the fragment's loading dialog. A reply whose bean is OK opens the stored target activity and
 * dismisses the input dialog; a rejected check or a network failure shows a toast instead.
 */
package cn.com.cyvono.xhhospital.fragment;

import android.content.Intent;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class VerifyCallback implements ResponseCallback {

    final VerifyListener listener;

    VerifyCallback(VerifyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        listener.fragment.dismissLoading();
        if (result.getBean().isRequestOK()) {
            listener.fragment.startActivity(new Intent(listener.fragment.activity,
                    listener.targetClass));
            // The input dialog is dismissed only after a passed check, so after a rejected entry
            // it stays open for another try.
            listener.dialog.dismiss();
        } else {
            ToastUtils.showToast(R.string.verify_failed);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errorMsg, Throwable t) {
        listener.fragment.dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }
}
