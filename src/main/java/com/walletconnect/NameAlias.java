package com.walletconnect;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a name for the annotated field or method, with optional alternates.
 */
@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NameAlias {

  /** Returns the name for the annotated field/method. */
  String value();

  /** Returns any alternate names for the annotated field/method. */
  String[] alternate() default {};
}
