/*
 * Meta-annotation with no elements that can be placed only on other annotation types and is kept
 * at run time, so reflection can see it.
 */
package com.walletconnect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(value=RetentionPolicy.RUNTIME)
public @interface MarkerAnnotation {}
