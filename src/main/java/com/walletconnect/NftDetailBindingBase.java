/*
 * Declares the view fields and the three bound variables of the EVM NFT detail screen. The
 * constructor only stores the views it is handed. The three setters are abstract, so a concrete
 * binding decides how a new owner, NFT row or view model reaches the views.
 */
package com.walletconnect;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.gui.view.expandabletextview.ExpandableTextView;

/**
 * Binding of pn_fragment_wallet_nft_detail_evm (EvmWalletNftDetailFragment); NftDetailBindingImpl is its Impl.
 * Variables: the NFT row, the screen's view model and the owner line (the chain's name).
 */
public abstract class NftDetailBindingBase extends ViewDataBinding {
    @NonNull public final AppBarLayout appBar;
    @NonNull public final ImageView back;
    @NonNull public final ImageView btQuery;
    @NonNull public final ExpandableTextView tvDescription;
    @NonNull public final TextView downloading;
    @NonNull public final RelativeLayout flNFT;
    @NonNull public final ImageView iv3d;
    @NonNull public final ImageView ivNFT;
    @NonNull public final ImageView nftImage;
    @NonNull public final DonutProgress progress;
    @NonNull public final RecyclerView rvAttributes;
    @NonNull public final RelativeLayout externalUrlLayout;
    @NonNull public final SurfaceView svGltf;
    @NonNull public final TextView mintView;
    @NonNull public final TextView tvNftName;
    @NonNull public final TextView placeholderView;
    @NonNull public final TextView tvNoAttributes;
    @NonNull public final TextView tvNoDescription;
    @NonNull public final TextView tokenIdView;
    @NonNull public final AppCompatTextView externalUrlView;
    /**
     * These are nullable and start out null, and each setter accepts null, so binding code must
     * handle any of them being unset.
     */
    @Nullable public String mOwner;
    @Nullable public NftInfo mNftInfo;
    @Nullable public NftDetailViewModel mViewModel;

    /**
     * Every view arrives already found, so the NonNull marks rely on the caller; this constructor
     * checks none of them.
     */
    protected NftDetailBindingBase(Object bindingComponent, View root, AppBarLayout appBar, ImageView back, ImageView btQuery, ExpandableTextView tvDescription, TextView downloading, RelativeLayout flNFT, ImageView iv3d, ImageView ivNFT, ImageView nftImage, DonutProgress progress, RecyclerView rvAttributes, RelativeLayout externalUrlLayout, SurfaceView svGltf, TextView mintView, TextView tvNftName, TextView placeholderView, TextView tvNoAttributes, TextView tvNoDescription, TextView tokenIdView, AppCompatTextView externalUrlView) {
        // The 0 is the count of observable fields this binding listens to, so changes inside the
        // NFT row or the view model are not watched from here.
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.back = back;
        this.btQuery = btQuery;
        this.tvDescription = tvDescription;
        this.downloading = downloading;
        this.flNFT = flNFT;
        this.iv3d = iv3d;
        this.ivNFT = ivNFT;
        this.nftImage = nftImage;
        this.progress = progress;
        this.rvAttributes = rvAttributes;
        this.externalUrlLayout = externalUrlLayout;
        this.svGltf = svGltf;
        this.mintView = mintView;
        this.tvNftName = tvNftName;
        this.placeholderView = placeholderView;
        this.tvNoAttributes = tvNoAttributes;
        this.tvNoDescription = tvNoDescription;
        this.tokenIdView = tokenIdView;
        this.externalUrlView = externalUrlView;
    }

    /**
     * Like the other two setters, this one accepts null, so a caller can clear the owner line's
     * value by passing null.
     */
    public abstract void setOwner(@Nullable String owner);

    public abstract void setNftInfo(@Nullable NftInfo nftInfo);

    public abstract void setViewModel(@Nullable NftDetailViewModel viewModel);
}
