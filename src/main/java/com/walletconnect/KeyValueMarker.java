/*
 * Generic interface over K and V that declares no methods.
 */
package com.walletconnect;

public interface KeyValueMarker<K, V> {

}
