/*
 * Shows a paged list of token rate rows, each inflated from a data-binding layout and bound to the
 * shared SwapTokenViewModel, the row's rate item and its adapter position. PagingDataAdapter uses
 * rateDiffCallback to work out list updates: a row keeps its identity across loads by token
 * address and is rebound only when the new item no longer equals the old one. onCreateViewHolder
 * wraps a fresh binding in a RateViewHolder, and onBindViewHolder fills or clears it.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paged adapter of token rate rows. Positions not loaded yet can yield a null item, for which
 * onBindViewHolder clears the row.
 */
public final class TokenRateAdapter extends PagingDataAdapter<SplTokenJoinTokenInfoRate, TokenRateAdapter.RateViewHolder> {
    /**
     * One view model is shared by every row, so each binding sees the same swap state.
     */
    public final SwapTokenViewModel viewModel;

    public static final DiffUtil.ItemCallback<SplTokenJoinTokenInfoRate> rateDiffCallback = new DiffUtil.ItemCallback<SplTokenJoinTokenInfoRate>() {
        @Override
        public final boolean areItemsTheSame(SplTokenJoinTokenInfoRate oldItem, SplTokenJoinTokenInfoRate newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the token address alone, so an address whose rate changed is treated as
            // the same row and updated in place instead of removed and reinserted.
            return Intrinsics.areEqual(oldItem.getAddress(), newItem.getAddress());
        }

        @Override
        public final boolean areContentsTheSame(SplTokenJoinTokenInfoRate oldItem, SplTokenJoinTokenInfoRate newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Full equality decides whether the row's views need a rebind; two items with one
            // address but any differing field trigger onBindViewHolder.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public TokenRateAdapter(SwapTokenViewModel viewModel) {
        super(rateDiffCallback);
        this.viewModel = viewModel;
    }

    @Override
    public final RateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int viewType = RateViewHolder.viewType;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int defaultValue = TokenRateBinding2.DEFAULT_VALUE;
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because RecyclerView adds the holder's root view itself;
        // attaching here would add it twice.
        TokenRateBinding2 binding = DataBindingUtil.inflate(inflater, com.zendetor.gui.R.layout.pn_item_wallet_choice_swap_token, viewGroup, false, dataBindingComponent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
        return new RateViewHolder(binding);
    }

    public final void onBindViewHolder(RateViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SplTokenJoinTokenInfoRate item = getItem(i);
        // A null placeholder clears whatever the holder was last bound to.
        if (item != null) {
            SwapTokenViewModel model = viewModel;
            Intrinsics.checkNotNullParameter(model, "viewModel");
            TokenRateBinding2 binding = holder.binding;
            binding.setTokenPrice(model);
            binding.setRateInfo(item);
            // The row index is handed to the layout, so position-dependent display follows the
            // adapter position at bind time.
            binding.setCount(i);
            // Applies the new values at once rather than on the next frame, so a recycled row
            // never shows the previous item's data.
            binding.executePendingBindings();
        } else {
            TokenRateBinding2 binding = holder.binding;
            // Nulling both variables makes the layout drop the view model and item the holder last
            // showed.
            binding.setTokenPrice(null);
            binding.setRateInfo(null);
            binding.executePendingBindings();
        }
    }

    public static final class RateViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final TokenRateBinding2 binding;

        public RateViewHolder(TokenRateBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
