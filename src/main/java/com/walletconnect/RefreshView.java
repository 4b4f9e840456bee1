package com.walletconnect;

/**
 * The gift box page of the tools tab; it names its own tab.
 */
public interface RefreshView extends TabTitleProvider {
}
