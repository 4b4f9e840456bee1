/*
 * Declares an interface whose implementations return an iterator over elements of type T.
 */
package com.walletconnect;

import java.util.Iterator;

public interface IterableCollection<T> {
    Iterator<T> iterator();
}
