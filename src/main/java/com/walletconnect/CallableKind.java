/*
 * Lists callable kinds: function, property, property getter and property setter.
 */
package com.walletconnect;

public enum CallableKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
