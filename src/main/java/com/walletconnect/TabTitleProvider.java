package com.walletconnect;

/**
 * A pager page that names its own tab.
 */
public interface TabTitleProvider {
    String getTitle();
}
