/*
 * Add pairs with addParam, then call build once to get RequestParams.
 */
package cn.com.cyvono.xhhospital.http;

import com.loopj.android.http.RequestParams;

public interface ParamBuilder {

    ParamBuilder addParam(String key, String value);

    RequestParams build();


}
