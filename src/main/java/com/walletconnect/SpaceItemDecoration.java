/*
 * Pads each item evenly on all four sides.
 */
package com.walletconnect;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space in pixels around every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: a space of 9 gives 4 on each side, so adjacent items sit 8 apart and
        // the edges get 4.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
