/*
 * Provider3 that returns the same object, fixed at construction, on every get call.
 */
package com.walletconnect;

/**
 * Provides a single instance of [T].
 */
public final class InstanceProvider<T> implements Provider3<T> {
   public final T instance;

   @Override
   public final T get() {
      return this.instance;
   }

   public InstanceProvider( final T instance) {
      super();
      this.instance = instance;
   }
}
