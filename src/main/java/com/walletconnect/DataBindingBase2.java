/*
 * Base for the SOL NFT detail binding. A generated subclass passes every view of the layout into
 * the constructor, and this class keeps each one in a final field. It also holds the two binding
 * variables, the NFT row and the view model. The getters only read those fields, and subclasses
 * implement the setters that change them.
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
 * Binding of pn_fragment_wallet_nft_detail_sol (SolWalletNftDetailFragment); NftDetailBinding is its Impl.
 * Variables: the NFT row and the screen's view model.
 */
public abstract class DataBindingBase2 extends ViewDataBinding {
    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final ImageView btBack;
    @NonNull public final ImageView btQuery;
    @NonNull public final AppCompatButton actionButton;
    @NonNull public final ExpandableTextView tvDescription;
    @NonNull public final TextView descriptionTitle;
    @NonNull public final FrameLayout flGltf;
    @NonNull public final RelativeLayout flNFT;
    @NonNull public final ImageView iv3d;
    @NonNull public final ImageView ivNFT;
    @NonNull public final ImageView nftImageView;
    @NonNull public final DonutProgress progressDownload;
    @NonNull public final RecyclerView rvAttributes;
    @NonNull public final RelativeLayout layoutExternalUrl;
    @NonNull public final SurfaceView svGltf;
    @NonNull public final TextView tvAddress;
    @NonNull public final TextView noImageText;
    @NonNull public final TextView tvNoAttributes;
    @NonNull public final TextView tvNoDescription;
    @NonNull public final TextView tvExternalUrl;
    /**
     * Both variables start null, so their getters return null until a subclass setter assigns
     * them.
     */
    @Nullable protected NftInfo nftInfo;
    @Nullable protected NftDetailViewModel viewModel;

    /**
     * Arguments are positional, and many share a type: four ImageViews and six TextViews. Swapping
     * two of them still compiles but binds the wrong view to the field.
     */
    protected DataBindingBase2(Object bindingComponent, View root, AppBarLayout appBarLayout, ImageView btBack, ImageView btQuery, AppCompatButton actionButton, ExpandableTextView tvDescription, TextView descriptionTitle, FrameLayout flGltf, RelativeLayout flNFT, ImageView iv3d, ImageView ivNFT, ImageView nftImageView, DonutProgress progressDownload, RecyclerView rvAttributes, RelativeLayout layoutExternalUrl, SurfaceView svGltf, TextView tvAddress, TextView noImageText, TextView tvNoAttributes, TextView tvNoDescription, TextView tvExternalUrl) {
        // The third ViewDataBinding argument is its count of observed local fields, here 0.
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.btBack = btBack;
        this.btQuery = btQuery;
        this.actionButton = actionButton;
        this.tvDescription = tvDescription;
        this.descriptionTitle = descriptionTitle;
        this.flGltf = flGltf;
        this.flNFT = flNFT;
        this.iv3d = iv3d;
        this.ivNFT = ivNFT;
        this.nftImageView = nftImageView;
        this.progressDownload = progressDownload;
        this.rvAttributes = rvAttributes;
        this.layoutExternalUrl = layoutExternalUrl;
        this.svGltf = svGltf;
        this.tvAddress = tvAddress;
        this.noImageText = noImageText;
        this.tvNoAttributes = tvNoAttributes;
        this.tvNoDescription = tvNoDescription;
        this.tvExternalUrl = tvExternalUrl;
    }

    @Nullable
    public NftInfo getNftInfo() {
        return nftInfo;
    }

    @Nullable
    public NftDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Subclasses decide how a new value is stored and reaches the views. getNftInfo and
     * getViewModel return whatever the subclass last assigned to the protected fields.
     */
    public abstract void setNftInfo(@Nullable NftInfo nftInfo);

    public abstract void setViewModel(@Nullable NftDetailViewModel viewModel);
}
