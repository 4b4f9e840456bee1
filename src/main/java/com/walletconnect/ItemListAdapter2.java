/*
 * Base RecyclerView adapter that owns a mutable item list. It appends batches using the narrowest
 * change notification it can, binds each position through the view holder's bind method, and sends
 * clicks on item views to an optional listener.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter2<D, V extends BaseViewHolder2<D>> extends RecyclerView.Adapter<V> {
    public static View inflateItemView(@LayoutRes final int res, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(res, parent, false);
    }

    public final ArrayList<D> items = new ArrayList<>();

    public final void addItems(List<D> newItems) {
        if (ListUtils.isNotEmpty(newItems)) {
            final int start = items.size();
            items.addAll(newItems);
            // If the list was empty before, the sizes now match and the whole set is refreshed.
            // Otherwise only the new range is announced: 3 existing plus 2 new notifies an insert
            // of 2 at index 3.
            if (items.size() == newItems.size()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(start, newItems.size());
            }
        }
    }

    public final D lastItem() {
        final int size = items.size();
        // An empty list returns null instead of throwing.
        return size >= 1 ? items.get(size - 1) : null;
    }

    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Nullable
    public final D getItem(int index) {
        // Out-of-range positions return null, so bind can receive a null item.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(V vHolder, final int position) {
        if (vHolder != null) {
            final D item = getItem(position);
            vHolder.bind(position, item);

            View itemView = vHolder.itemView;
            if (itemView != null) {
                // The listener is read when the click happens, so one assigned after binding still
                // receives clicks, with the position and item captured at bind time.
                final View.OnClickListener onClickListener = v -> {
                    if (listener != null) {
                        listener.onItemClick(position, item);
                    }
                };
                if (itemView != null) {
                    itemView.setOnClickListener(onClickListener);
                }
            }
        }
    }

    public ItemActionListener<? super D> listener;
}
