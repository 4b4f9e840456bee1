package com.walletconnect;

/**
 * The power stone page of the tools tab; it names its own tab.
 */
public interface PowerListView extends TabTitleProvider {
}
