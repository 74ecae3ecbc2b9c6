package cn.com.cyvono.xhhospital.http;

import com.a.a.a.y;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParamBuilder implements ParamBuilder {

    private y params = new y();
    private JSONObject json = new JSONObject();
    @Override
    public ParamBuilder addParam(String key, String value) {
        return putJson(key,value);
    }

    @Override
    public y build() {
        params.a("data", json.toString());
        return params;
    }

    public JsonParamBuilder putJson(String key, String value) {
        try {
            json.put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
