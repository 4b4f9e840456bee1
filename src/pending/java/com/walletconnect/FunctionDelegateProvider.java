/*
 * Exposes one FunctionDelegate, of any type argument, to callers.
 */
package com.walletconnect;

public interface FunctionDelegateProvider {
    FunctionDelegate<?> getFunctionDelegate();
}
