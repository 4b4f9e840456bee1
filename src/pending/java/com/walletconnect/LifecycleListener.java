/*
 * Declares no members of its own; it only extends j85.
 */
package com.walletconnect;

public interface LifecycleListener extends j85 {}
