/*
 * Parameter-level annotation kept at runtime, letting reflection read the string value attached to
 * each annotated method parameter.
 */
package cn.com.cyvono.xhhospital.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 添加到方法参数上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Params {
    String value();
}
