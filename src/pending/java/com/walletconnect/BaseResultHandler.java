/*
 * Declares an abstract generic base that joins ResultSource with ResultContract and adds no
 * members.
 */
package com.walletconnect;

public abstract class BaseResultHandler<T> extends ResultSource<T> implements ResultContract<T> {
}
