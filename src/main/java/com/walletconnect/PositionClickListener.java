/*
 * Turns a view click into a callback that also gets the position fixed when this listener was
 * created, so one callback can serve many rows.
 */
package com.walletconnect;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    public final int position;

    /**
     * The callback is not checked here; a null one throws only on the first click.
     */
    public PositionClickListener(final ItemClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {

        void onItemClick(final int position, View view);
    }
}
