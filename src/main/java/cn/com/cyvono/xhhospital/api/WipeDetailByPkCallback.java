package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.WipeDetailBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Same bean type as WipeDetailCallback, but used only for the by-PK request, with request code 1.
 * The listener must be non-null.
 */
final class WipeDetailByPkCallback extends BeanResponseHandler<WipeDetailBean> {

    final ResponseCallback listener;

    /**
     * The request code is handed unchanged to the base handler.
     */
    WipeDetailByPkCallback(Class<WipeDetailBean> clazz, int requestCode, ResponseCallback listener) {
        super(clazz, requestCode);
        this.listener = listener;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        listener.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, WipeDetailBean bean) {
        // The bean reaches the listener paired with its request code in an HttpResult.
        listener.onSuccess(statusCode, headers, new HttpResult(requestCode, bean));
    }

}
