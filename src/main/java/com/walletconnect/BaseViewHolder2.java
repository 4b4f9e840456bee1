package com.walletconnect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of an ItemList: built by reflection from the inflated item view, then given each
 * item with its position.
 */
public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    /**
     * A view of the row by id; null when it has none.
     */
    public final <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * item is null when the position is out of range.
     */
    public abstract void bind(int position, Object item);
}
