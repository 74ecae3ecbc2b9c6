/*
 * Dynamic-proxy handler that turns each call on an annotated interface method into a Request that
 * is not yet sent. @Xml or @Json on the method gives the URL path and picks the body format, and
 * @What gives the request code. Every argument marked @Params is added under its key as its
 * toString value. The caller then runs execute on the returned Request.
 */
package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.http.annotation.Json;
import cn.com.cyvono.xhhospital.http.annotation.Params;
import cn.com.cyvono.xhhospital.http.annotation.What;
import cn.com.cyvono.xhhospital.http.annotation.Xml;

import com.loopj.android.http.RequestParams;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class RequestHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy , Method method, Object[] args) throws Throwable  {
        // The Request is the proxy call's result, so proxied methods must declare a return type
        // that Request can be assigned to.
        return buildRequest(proxy,method,args);
    }

    public Request buildRequest(Object proxy, Method method, Object[] args) throws Throwable {

        Request request = new Request();
        // Stays null when neither annotation is present; the URL then stays null and the params
        // are built as XML.
        ContentType type = null;
        if (method.isAnnotationPresent(Xml.class)) {
            Xml xml = method.getAnnotation(Xml.class);
            request.setUrl(xml.value());
            type = ContentType.Xml;
        }
        // This is checked after @Xml, so a method carrying both uses the Json URL and format.
        if (method.isAnnotationPresent(Json.class)) {
            Json json = method.getAnnotation(Json.class);
            request.setUrl(json.value());
            type = ContentType.Json;
        }

        if (method.isAnnotationPresent(What.class)){
            What what = method.getAnnotation(What.class);
            request.setRequestCode(what.value());
        }

        request.setParams(buildParams(method,args,type));

        return request;
    }

    private RequestParams buildParams(Method method, Object[] args, ContentType type) {
        // There is one array per parameter in declaration order, so index j matches args[j]. A
        // method with no parameters gives an empty array, so args, which may then be null, is
        // never read.
        Annotation[][] annotations = method.getParameterAnnotations();
        ParamBuilder builder;
        if (type==ContentType.Json){
            builder = new JsonParamBuilder();
        }else {
            builder = new XmlParamBuilder();
        }

        for (int j = 0; j < annotations.length; j++) {
            Annotation[] annotation = annotations[j];
            for (int i = 0; i < annotation.length; i++) {
                Annotation anno = annotation[i];
                if (anno instanceof Params) {
                    Params param = (Params) anno;
                    // Null arguments are skipped, so their key is absent from the body rather than
                    // sent empty.
                    if (args[j] != null) {
                        builder.addParam(param.value(), args[j].toString());
                    }

                }
            }
        }

        return builder.build();
    }

}
