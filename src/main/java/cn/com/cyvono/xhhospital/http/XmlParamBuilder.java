package cn.com.cyvono.xhhospital.http;

import com.loopj.android.http.RequestParams;

public class XmlParamBuilder implements ParamBuilder {
    private RequestParams params = new RequestParams();
    private StringBuilder xml = new StringBuilder();

    @Override
    public ParamBuilder addParam(String key, String value) {
        return appendXml(key,value);
    }

    public XmlParamBuilder() {
        xml.append("<message>").append("<data>");
    }

    @Override
    public RequestParams build() {
        xml.append("</data>").append("</message>");
        params.put("data", xml.toString());
        return params;
    }

    public XmlParamBuilder appendXml(String key, String value) {
        xml.append("<").append(key).append(">").append(value).append("</").append(key).append(">");
        return this;
    }

    public XmlParamBuilder appendLong(String key, long value) {
        xml.append("<").append(key).append(">").append(value).append("</").append(key).append(">");
        return this;
    }


}
