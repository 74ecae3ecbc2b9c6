package cn.com.cyvono.xhhospital.http;

import com.a.a.a.y;

public class XmlParamBuilder implements ParamBuilder {
    private y params = new y();
    private StringBuilder xml = new StringBuilder();

    @Override
    public ParamBuilder addParam(String key, String value) {
        return appendXml(key,value);
    }

    public XmlParamBuilder() {
        xml.append("<message>").append("<data>");
    }

    @Override
    public y build() {
        xml.append("</data>").append("</message>");
        params.a("data", xml.toString());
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
