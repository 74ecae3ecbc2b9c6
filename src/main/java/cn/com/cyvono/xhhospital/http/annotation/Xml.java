/*
 * Method-level annotation kept at runtime holding one string value that reflection can read from
 * the method.
 */
package cn.com.cyvono.xhhospital.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Xml {
    String value();
}
