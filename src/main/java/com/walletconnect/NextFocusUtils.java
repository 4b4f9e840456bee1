/*
 * Sets the given id as a view's next keyboard-navigation cluster target.
 */
package com.walletconnect;

import android.view.View;

public final class NextFocusUtils {
    public static void setNextClusterForwardId(int i, View view) {
        view.setNextClusterForwardId(i);
    }
}
