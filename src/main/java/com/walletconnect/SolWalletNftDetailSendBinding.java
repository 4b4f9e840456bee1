/*
 * Looks up each view of the NFT send screen once, in the constructor, and exposes it as a public
 * final field that the fragment uses directly. viewModel and nftInfo are not set by the
 * constructor; they start null and the screen assigns them.
 */
package com.walletconnect;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.gui.R;

/**
 * Binding of pn_fragment_wallet_nft_detail_send_sol (SolWalletNftDetailSendFragment: send a Solana
 * NFT); the mapper's cv5, the listener's ou5. viewModel and nftInfo are held for the screen; the
 * layout binds no expressions.
 */
public final class SolWalletNftDetailSendBinding extends LayoutViewsBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView btnBack;
    public final AppCompatButton btnSend;
    public final EditText etAddress;
    public final RelativeLayout flNFT;
    public final ImageView ivAddressBook;
    public final ImageView ivNFT;
    public final ImageView ivNftPlaceholder;
    public final ImageView ivScan;
    public final DonutProgress loadingProgress;
    public final SpinKitView loadingView;
    public final TextView sendLabel;
    public final SurfaceView svGltf;
    public final TextView tvClickToAdd;
    public final TextView tvRecent;
    @Nullable public NftDetailViewModel viewModel;
    @Nullable public NftInfo nftInfo;

    public SolWalletNftDetailSendBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id that is missing from root, so a field is null if the
        // layout lacks that view. Several field names differ from their ids, as noted below, which
        // matters when renaming either one.
        appBarLayout = root.findViewById(R.id.appBar);
        // btnBack is the view with id back.
        btnBack = root.findViewById(R.id.back);
        btnSend = root.findViewById(R.id.btnSend);
        etAddress = root.findViewById(R.id.etAddress);
        flNFT = root.findViewById(R.id.flNFT);
        ivAddressBook = root.findViewById(R.id.ivAddressBook);
        ivNFT = root.findViewById(R.id.ivNFT);
        // ivNftPlaceholder is the view with id iv_3d.
        ivNftPlaceholder = root.findViewById(R.id.iv_3d);
        ivScan = root.findViewById(R.id.ivScan);
        // loadingProgress uses id progress, and loadingView uses skLoading.
        loadingProgress = root.findViewById(R.id.progress);
        loadingView = root.findViewById(R.id.skLoading);
        // sendLabel uses id tvFreeUsd.
        sendLabel = root.findViewById(R.id.tvFreeUsd);
        svGltf = root.findViewById(R.id.svGltf);
        tvClickToAdd = root.findViewById(R.id.tv_click_to_add);
        tvRecent = root.findViewById(R.id.tv_recent);
    }
}
