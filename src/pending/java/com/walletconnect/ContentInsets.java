/*
 * Extends BaseInsets with getters for the top, bottom, left and right content insets.
 */
package com.walletconnect;

public interface ContentInsets extends BaseInsets {

    int getContentTop();

    int getContentBottom();

    int getContentLeft();

    int getContentRight();

}
