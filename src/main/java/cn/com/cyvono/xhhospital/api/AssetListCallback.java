package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.AssetListBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Forwards an AssetListBean response to a ResponseCallback. The listener must be non-null, because
 * both success and failure call it.
 */
final class AssetListCallback extends BeanResponseHandler<AssetListBean> {

    final ResponseCallback listener;

    /**
     * The request code is handed unchanged to the base handler.
     */
    AssetListCallback(Class<AssetListBean> clazz, int requestCode,ResponseCallback listener) {
        super(clazz,requestCode);
        this.listener=listener;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        listener.onFailure(statusCode,headers,responseString,throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, AssetListBean bean) {
        // The bean reaches the listener paired with its request code in an HttpResult.
        listener.onSuccess(statusCode,headers,new HttpResult(requestCode, bean));
    }

}
