/*
 * Paged RecyclerView adapter for joined token-and-rate rows. onCreateViewHolder inflates one
 * TokenItemBinding per row, and onBindViewHolder takes the item at a position from the paged data
 * and passes it, the current item count, the position and the shared TokenQueryParams to
 * TokenViewHolder.bind, which sets the binding variables. DIFF_CALLBACK lets the paging library
 * tell moved or changed rows apart: identity is the token address, and content is the token-info
 * object alone.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

import kotlin.jvm.internal.Intrinsics;

public final class TokenListAdapter
        extends PagingDataAdapter<TokenInfoJoinSplTokenRates, TokenListAdapter.TokenViewHolder> {
    /**
     * A single instance shared by every row; each bind hands it to that row's binding.
     */
    public final TokenQueryParams viewModel;

    public TokenListAdapter(TokenQueryParams viewModel) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public final void onBindViewHolder(TokenViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TokenInfoJoinSplTokenRates item = this.getItem(position);
        // PagingDataAdapter.getItem returns null for a placeholder that is not loaded yet, and
        // then the holder is not rebound.
        if (item != null) {
            // The count is the adapter's total, so the third of ten rows is bound with index 2 and
            // count 10.
            holder.bind(item, getItemCount(), position, viewModel);
        }
    }

    @Override
    public final TokenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        TokenItemBinding binding = TokenItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
        return new TokenViewHolder(binding);
    }

    public static final class TokenViewHolder extends RecyclerView.ViewHolder {
        public final TokenItemBinding binding;

        public static final int VIEW_TYPE = 0;

        public TokenViewHolder(TokenItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(TokenInfoJoinSplTokenRates tokenInfo, int size, int position,
                               TokenQueryParams viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            this.binding.setViewModel(viewModel);
            this.binding.setToken(tokenInfo);
            this.binding.setIndex(position);
            this.binding.setCount(size);
            // Applies the pending variable changes now rather than on the next frame, so a
            // recycled row shows its new item when it is laid out.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Items come in as Object and are cast, so a list holding any other type fails here with
     * ClassCastException.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            TokenInfoJoinSplTokenRates oldT = (TokenInfoJoinSplTokenRates) oldItem;
            TokenInfoJoinSplTokenRates newT = (TokenInfoJoinSplTokenRates) newItem;
            Intrinsics.checkNotNullParameter(oldT, "oldItem");
            Intrinsics.checkNotNullParameter(newT, "newItem");
            // Two rows are the same item when their token addresses match, compared null-safely,
            // even if other fields differ.
            return Intrinsics.areEqual(oldT.getTokenInfo().getAddress(), newT.getTokenInfo().getAddress());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            TokenInfoJoinSplTokenRates oldT = (TokenInfoJoinSplTokenRates) oldItem;
            TokenInfoJoinSplTokenRates newT = (TokenInfoJoinSplTokenRates) newItem;
            Intrinsics.checkNotNullParameter(oldT, "oldItem");
            Intrinsics.checkNotNullParameter(newT, "newItem");
            // Contents count as unchanged when the token-info objects are equal under their
            // equals; the rates side of the joined row is not compared.
            return Intrinsics.areEqual(oldT.getTokenInfo(), newT.getTokenInfo());
        }
    };
}
