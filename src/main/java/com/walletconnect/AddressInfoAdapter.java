/*
 * Feeds address book entries from a paging source into a RecyclerView, one row per AddressInfo.
 * The paging diff uses DIFF_CALLBACK: rows are matched by address string, and a matched row is
 * redrawn only when the whole AddressInfo differs by equals. onCreateViewHolder inflates the
 * pn_item_wallet_address layout through data binding and wraps that binding in an
 * AddressViewHolder. onBindViewHolder later pushes the item and its position into that same
 * binding.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.api.infrastructure.db.table.AddressInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AddressInfoAdapter extends PagingDataAdapter<AddressInfo, AddressInfoAdapter.AddressViewHolder> {
    public final AddressBookViewModel viewModel;

    public AddressInfoAdapter(AddressBookViewModel viewModel) {
        super(DIFF_CALLBACK);
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(AddressInfoAdapter.AddressViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AddressInfo addressInfo = getItem(position);
        // getItem can return null for placeholders that paging has not loaded yet; such a row is
        // left untouched and keeps whatever the recycled binding last showed.
        if (addressInfo != null) {
            Intrinsics.checkNotNullParameter(this.viewModel, "viewModel");
            AddressItemBinding addressItemBinding = holder.binding;
            // Runs before the new item is set because holders are recycled and would otherwise
            // carry state from the last item bound to them.
            addressItemBinding.resetState();
            addressItemBinding.setAddressInfo(addressInfo);
            addressItemBinding.setPosition(position);
            // Applies the bindings now instead of on the next frame, so the row is measured with
            // the new item's values rather than the previous one's.
            addressItemBinding.executePendingBindings();
        }
    }

    @Override
    public AddressInfoAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because RecyclerView attaches the row view itself once the
        // holder is returned.
        AddressItemBinding addressItemBinding = (AddressItemBinding) DataBindingUtil.inflate(from, com.zendetor.gui.R.layout.pn_item_wallet_address, parent, false, defaultComponent);
        Intrinsics.checkNotNullExpressionValue(addressItemBinding, "inflate(layoutInflater, parent, false)");
        return new AddressViewHolder(addressItemBinding);
    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final AddressItemBinding binding;
        public static final int DEFAULT_VIEW_TYPE = 0;

        public AddressViewHolder(AddressItemBinding addressItemBinding) {
            super(addressItemBinding.getRoot());
            this.binding = addressItemBinding;
        }
    }

    public static final DiffUtil.ItemCallback<AddressInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<AddressInfo>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(AddressInfo oldItem, AddressInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the address alone, so a changed field on the same address keeps the row
            // and is left to areContentsTheSame.
            return Intrinsics.areEqual(oldItem.getAddress(), newItem.getAddress());
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(AddressInfo oldItem, AddressInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Relies on AddressInfo equality; any field difference causes a rebind of that row.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
}
