/*
 * Typed callback that receives the parsed bean directly instead of an HttpResult; marked
 * deprecated.
 */
package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.bean.BaseBean;

import cz.msebera.android.httpclient.Header;

@Deprecated
public interface ResultCallback<T extends BaseBean> {

    void onSuccess(int statusCode, Header[] headers, T bean);

    void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
}
