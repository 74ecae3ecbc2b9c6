/*
 * Receives results from Request.execute; the requestCode in HttpResult tells concurrent requests
 * apart.
 */
package cn.com.cyvono.xhhospital.http;

import cz.msebera.android.httpclient.Header;

public interface ResponseCallback {

    void onSuccess(int statusCode, Header[] headers, HttpResult result);

    void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
}
