/*
 * Collects string pairs into one JSON object and sends it as the single form field data.
 */
package cn.com.cyvono.xhhospital.http;

import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParamBuilder implements ParamBuilder {

    private RequestParams params = new RequestParams();
    private JSONObject json = new JSONObject();
    @Override
    public ParamBuilder addParam(String key, String value) {
        return putJson(key,value);
    }

    @Override
    public RequestParams build() {
        // The whole object goes under one key, and calling build again replaces that field with
        // the current JSON.
        params.put("data", json.toString());
        return params;
    }

    public JsonParamBuilder putJson(String key, String value) {
        try {
            // org.json removes the key when the value is null, so null values never appear in the
            // output.
            json.put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
