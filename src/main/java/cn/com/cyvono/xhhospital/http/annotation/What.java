/*
 * Method-level annotation kept at runtime that carries one integer value readable through
 * reflection.
 */
package cn.com.cyvono.xhhospital.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface What {
    int value();
}
