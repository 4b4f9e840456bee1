/*
 * Runtime-retained annotation for constructors that carries one layout resource id, so code can
 * read it through reflection.
 */
package com.walletconnect;

import androidx.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.CONSTRUCTOR)
public @interface LayoutConstructor {
    @LayoutRes
    int value();
}
