/*
 * Concrete subclass of BaseDxHost that adds nothing, so it can be instantiated directly.
 */
package com.walletconnect;

public class DefaultDxHost extends BaseDxHost {
}
