package com.walletconnect;

import android.view.View;

/**
 * Told each time a list's empty view is shown.
 */
public interface EmptyViewListener {
    void onShow(View emptyView);
}
