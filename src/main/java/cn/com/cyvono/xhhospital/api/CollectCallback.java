/*
 * Adapts a CollectBean reply to a ResponseCallback: failure details are forwarded unchanged, and a
 * success is paired with the inherited request code in a new HttpResult, so the listener gets both
 * together.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.CollectBean;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.JsonResponseHandler;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

final class CollectCallback extends JsonResponseHandler<CollectBean> {

    final ResponseCallback listener;

    /**
     * Only clz goes to super, with no request code; ProjectApi.queryCollect passes
     * CollectBean.class.
     */
    CollectCallback(Class clz, ResponseCallback listener) {
        super(clz);
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        listener.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, CollectBean collectBean) {
        // requestCode is inherited from JsonResponseHandler and is read when the reply is
        // delivered.
        listener.onSuccess(statusCode, headers, new HttpResult(requestCode, collectBean));
    }
}
