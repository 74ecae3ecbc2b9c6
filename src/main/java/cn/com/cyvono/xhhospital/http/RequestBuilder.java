/*
 * Builds a dynamic proxy of the given interface, so every call on it goes to a new RequestHandler.
 */
package cn.com.cyvono.xhhospital.http;

import java.lang.reflect.Proxy;

public class RequestBuilder {

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api}, new RequestHandler());
    }
}
