/*
 * Declares a factory that makes a ProviderImpl from a name, a dispatcher and retry options.
 */
package com.walletconnect;

public interface ItemFactory {
    ProviderImpl create(String name, Dispatcher dispatcher, RetryOptions retryOptions);
}
