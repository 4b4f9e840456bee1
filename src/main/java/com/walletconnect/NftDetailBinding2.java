/*
 * Abstract data-binding class for an NFT list row. It holds the row's image and container views,
 * which are passed in at construction. It also has three bindable variables that layout
 * expressions read: shared NFT state, the NFT record and the paging state. Their setters are
 * abstract, so a concrete subclass must store each value and refresh the bound views.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.gui.R;

public abstract class NftDetailBinding2 extends ViewDataBinding {
    /**
     * Zero is passed as the third ViewDataBinding constructor argument.
     */
    public static final int BINDING_FLAGS = 0x0000000;
    @NonNull
    public final ImageView nftImage;
    @NonNull
    public final RelativeLayout container;
    @Bindable
    public NftSharedState viewModel;
    @Bindable
    public NftInfo nftInfo;
    @Bindable
    public NftPagingViewModel detailState;

    public NftDetailBinding2(Object component, View root, ImageView nftImage, RelativeLayout container) {
        super(component, root, BINDING_FLAGS);
        this.nftImage = nftImage;
        this.container = container;
    }

    /** Inflates the NFT list row (pn_item_wallet_nft) through the data-binding mapper. */
    @NonNull
    public static NftDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null binding component makes the framework use its default component; attachToParent
        // decides whether the root joins parent right away.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pn_item_wallet_nft, parent, attachToParent, null);
    }

    public abstract void setViewModel(@Nullable NftSharedState  viewModel);

    public abstract void setNftInfo(@Nullable NftInfo nftInfo);

    public abstract void setDetailState(@Nullable NftPagingViewModel detailState);
}
