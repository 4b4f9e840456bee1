/*
 * Runtime-visible method annotation that declares an HTTP method, an optional path that defaults
 * to empty, and whether the request carries a body, which defaults to false.
 */
package com.walletconnect;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface HttpMethodRoute {
    String method();

    String path() default "";

    boolean hasBody() default  false;
}
