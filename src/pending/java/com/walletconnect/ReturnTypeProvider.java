/*
 * Declares a model element that reports its Kotlin return type.
 */
package com.walletconnect;

public interface ReturnTypeProvider extends ModelElement {
    KotlinType getReturnType();
}
