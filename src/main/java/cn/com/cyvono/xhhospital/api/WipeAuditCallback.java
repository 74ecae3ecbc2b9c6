package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Forwards the audit reply. Its request code is the state computed in WipeApi.audit: 2, 3 or 4, or
 * 0 for an unknown status.
 */
final class WipeAuditCallback extends BeanResponseHandler<SimpleBean> {

    final ResponseCallback listener;

    /**
     * The request code is handed unchanged to the base handler.
     */
    WipeAuditCallback(Class<SimpleBean> clazz, int requestCode, ResponseCallback listener) {
        super(clazz, requestCode);
        this.listener = listener;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        listener.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, SimpleBean bean) {
        // The bean reaches the listener paired with its request code in an HttpResult.
        listener.onSuccess(statusCode, headers, new HttpResult(requestCode, bean));
    }

}
