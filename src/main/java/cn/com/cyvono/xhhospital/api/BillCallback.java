/*
 * Adapts a BillBean reply to a ResponseCallback: failures pass through as they are, and a success
 * is wrapped together with the inherited request code into one HttpResult before it reaches the
 * listener.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.BillBean;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.JsonResponseHandler;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

final class BillCallback extends JsonResponseHandler<BillBean> {

    final ResponseCallback listener;

    /**
     * Only clz goes to super, with no request code argument, unlike the Stocktaking handlers;
     * ProjectApi.queryBill supplies BillBean.class.
     */
    BillCallback(Class clz, ResponseCallback listener) {
        super(clz);
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        listener.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, BillBean billBean) {
        // requestCode comes from JsonResponseHandler and is read when the reply is delivered.
        listener.onSuccess(statusCode, headers, new HttpResult(requestCode, billBean));
    }
}
