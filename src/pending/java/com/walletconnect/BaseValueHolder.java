/*
 * Adds no members; subclasses reach BaseAnimation through this abstract type.
 */
package com.walletconnect;

public abstract class BaseValueHolder<V> extends BaseAnimation<V> { }
