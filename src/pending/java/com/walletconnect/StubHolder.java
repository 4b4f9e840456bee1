package com.walletconnect;

/**
 * Cannot be constructed; the constructor always throws.
 */
public final class StubHolder extends CallbackOwner<Object> {
  public StubHolder() {
    // Reading DEFAULT initialises ModuleRegistry before the throw.
    ModuleRegistry.DEFAULT.getClass();
    throw null;
  }
}
