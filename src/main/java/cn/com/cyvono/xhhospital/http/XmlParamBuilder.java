/*
 * Builds a body of the form message, then data, then the pairs, and sends it as the single form
 * field data. The constructor opens the wrapper and build closes it. Pairs must therefore be
 * appended between the two, and build called only once, since each call appends the closing tags
 * again.
 */
package cn.com.cyvono.xhhospital.http;

import android.text.TextUtils;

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

    /** The value is text: its markup characters go out escaped. */
    public XmlParamBuilder appendXml(String key, String value) {
        String text = value == null ? null : TextUtils.htmlEncode(value);
        // Keys go in unescaped as tag names. For example, key name with value a<b gives
        // <name>a&lt;b</name>, and a null value is written as the text null.
        xml.append("<").append(key).append(">").append(text).append("</").append(key).append(">");
        return this;
    }

    /** The value is already XML (nested elements built by the caller) and goes out as it is. */
    public XmlParamBuilder appendFragment(String key, String fragment) {
        xml.append("<").append(key).append(">").append(fragment).append("</").append(key).append(">");
        return this;
    }

    public XmlParamBuilder appendLong(String key, long value) {
        // The number goes in as decimal text; key id with 42 gives <id>42</id>.
        xml.append("<").append(key).append(">").append(value).append("</").append(key).append(">");
        return this;
    }


}
