/*
 * Keeps an ArrayMap in a public field and returns it from c().
 */
package com.walletconnect

abstract class AttributeArrayOwner<K, T> : i3<K, T>() {
    @JvmField
    var a: ArrayMap<T> = a51.a as ArrayMap<T>

    final override fun c(): ArrayMap<T> = a
}
