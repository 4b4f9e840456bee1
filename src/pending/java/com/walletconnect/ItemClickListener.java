/*
 * Click handler for one recycler row that reports the row's current adapter position to the
 * adapter's optional item-click callback.
 */
package com.walletconnect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final ItemAdapter adapter;

    public ItemClickListener(BaseViewHolder holder, ItemAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$viewHolder");
        ItemAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The position is read at click time, not at bind time, so rows that moved since binding
        // still report correctly.
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION appears while the row is being removed or relaid out; such clicks are
        // dropped.
        if (position != RecyclerView.NO_POSITION) {
            position += 0;
            Intrinsics.checkNotNullExpressionValue(v, "v");
            ItemClickCallback callback = adapter.itemClickCallback;
            // Without a registered callback, the click is ignored.
            if (callback != null) {
                callback.onItemClick(adapter, v, position);
            }
        }
    }
}
