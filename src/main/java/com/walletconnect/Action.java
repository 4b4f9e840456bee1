/*
 * Declares a single callback method, perform, which takes no arguments and returns nothing.
 */
package com.walletconnect;

public interface Action {
    void perform();
}
