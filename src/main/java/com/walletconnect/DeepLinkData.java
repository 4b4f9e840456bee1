package com.walletconnect;

/**
 * The query of an app deep link (exampleapp://openapp?page=&tab=&subtab=&data=). Missing parts
 * are null.
 */
public final class DeepLinkData {
    public final String page;
    public final String tab;
    public final String subtab;
    public final String data;

    public DeepLinkData(String page, String tab, String subtab, String data) {
        this.page = page;
        this.tab = tab;
        this.subtab = subtab;
        this.data = data;
    }
}
