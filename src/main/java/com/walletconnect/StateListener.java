/*
 * Callbacks for dismiss, hide and show events.
 */
package com.walletconnect;

public interface StateListener {

    void onDismiss();

    void onHide();

    void onShow();

}
