/*
 * Turns a text HTTP response into a typed bean by parsing it as XML with XStream, then routes it.
 * A bean whose flag is 168 is shown as a toast and reported through onFailure with the bean's
 * message, and any other bean goes to the abstract typed onSuccess. Any exception while parsing or
 * routing becomes onFailure with a fixed parse-error message. Subclasses supply the typed
 * onSuccess and can override onFailure to get these failures along with transport failures.
 */
package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.bean.BaseBean;
import cn.com.cyvono.xhhospital.util.LogUtils;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

public abstract class BeanResponseHandler<T extends BaseBean> extends TextHttpResponseHandler {

    private Class<T> beanClass;
    /**
     * Only the two-argument constructor sets this; otherwise it stays 0.
     */
    protected int requestCode;

    public BeanResponseHandler(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    public BeanResponseHandler(Class<T> beanClass, int requestCode) {
        this.beanClass = beanClass;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        LogUtils.logInfo("Http.Response", "response:" + content);
        try {
            // A new XmlStream is built for each response, so no parser state is shared between
            // requests.
            XStream stream = new XmlStream();
            // Permissions start from nothing and are then opened to null, primitives, String,
            // collections, maps, BaseBean subtypes and types under the app package. Any other type
            // makes fromXML throw, which ends in the catch below.
            stream.addPermission(NoTypePermission.NONE);
            stream.addPermission(NullPermission.NULL);
            stream.addPermission(PrimitiveTypePermission.PRIMITIVES);
            stream.allowTypes(new Class[]{String.class});
            stream.allowTypeHierarchy(Collection.class);
            stream.allowTypeHierarchy(Map.class);
            stream.allowTypeHierarchy(BaseBean.class);
            stream.allowTypesByWildcard(new String[]{"cn.com.cyvono.xhhospital.**"});
            // Reads the XStream annotations on beanClass so its aliases apply while reading.
            stream.processAnnotations(beanClass);
            stream.alias("value", String.class);
            // After erasure the cast is checked only against BaseBean, so a non-BaseBean result
            // throws here and is reported as a parse error.
            T bean = (T) stream.fromXML(content);
            if (bean.getFlag()==168) {
                ToastUtils.showToast(bean.getMessage());
                onFailure(statusCode, headers, bean.getMessage(), new Exception(bean.getMessage()));
            } else {
                onSuccess(statusCode, headers, bean);
            }
        } catch (Exception e) {
            // Reached on malformed XML, on disallowed types, and on a null bean, because getFlag
            // would throw.
            onFailure(statusCode, headers, "数据解析错误", new Exception("数据解析错误"));
            LogUtils.logError("Http.Response", "数据解析错误");
        }
    }

    /**
     * Called only for beans whose flag is not 168.
     */
    protected abstract void onSuccess(int statusCode, Header[] headers, T bean);
}
