/*
 * Binds the NFT send screen's views once, at construction. These are the app bar and back icon,
 * the NFT preview (a SurfaceView, an image and a DonutProgress), the recipient and amount inputs
 * with address-book and scan icons, the gas fee rows, the send button and a loading spinner.
 * Several fields are named unlike their layout ids. R here is the imported com.zendetor.gui.R, not
 * this package's.
 */
package com.walletconnect;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.gui.R;

/**
 * Binding of pn_fragment_wallet_nft_detail_send_evm (EvmWalletNftDetailSendFragment: send an EVM
 * NFT). viewModel and nftInfo are held for the screen; the layout binds no expressions.
 */
public final class FragmentSendNftBinding extends LayoutViewsBinding {
    public final AppBarLayout appBar;
    public final ImageView ivBack;
    public final RelativeLayout flNFT;
    public final FrameLayout flModelLayer;
    public final SurfaceView svGltf;
    public final ImageView ivNFT;
    public final DonutProgress progressBar;
    public final EditText etAddress;
    public final ImageView ivAddressBook;
    public final ImageView ivScan;
    public final TextView tvRecent;
    public final TextView tvClickToAdd;
    public final EditText etAmount;
    public final ConstraintLayout clGasFee;
    public final TextView tvGasFee;
    public final TextView tvGasLimit;
    public final TextView tvNetworkFee;
    public final TextView tvMaxFee;
    public final TextView tvGasMode;
    public final TextView tvEstimateTime;
    public final TextView tvRefresh;
    public final AppCompatButton btSend;
    public final SpinKitView loadingView;
    /**
     * Nothing in this class sets viewModel or nftInfo, so both stay null until the screen assigns
     * them; read them with a null check.
     */
    @Nullable public NftDetailViewModel viewModel;
    @Nullable public NftInfo nftInfo;

    public FragmentSendNftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        appBar = root.findViewById(R.id.appBar);
        // These fields are named differently from their ids: back, flGltf, tv_recent,
        // tv_click_to_add, tvEthFeeNormal, tvNormalFee, maxTime, tvRefreshIn and skLoading. When
        // editing the layout, search for these ids rather than the field names.
        ivBack = root.findViewById(R.id.back);
        flNFT = root.findViewById(R.id.flNFT);
        flModelLayer = root.findViewById(R.id.flGltf);
        svGltf = root.findViewById(R.id.svGltf);
        ivNFT = root.findViewById(R.id.ivNFT);
        progressBar = root.findViewById(R.id.progressBar);
        etAddress = root.findViewById(R.id.etAddress);
        ivAddressBook = root.findViewById(R.id.ivAddressBook);
        ivScan = root.findViewById(R.id.ivScan);
        tvRecent = root.findViewById(R.id.tv_recent);
        tvClickToAdd = root.findViewById(R.id.tv_click_to_add);
        etAmount = root.findViewById(R.id.etAmount);
        clGasFee = root.findViewById(R.id.clGasFee);
        // tvGasFee is bound to tvEthFeeNormal and tvGasLimit to tvNormalFee, so the layout has to
        // be checked by these ids.
        tvGasFee = root.findViewById(R.id.tvEthFeeNormal);
        tvGasLimit = root.findViewById(R.id.tvNormalFee);
        tvNetworkFee = root.findViewById(R.id.tvNetworkFee);
        tvMaxFee = root.findViewById(R.id.tvMaxFee);
        tvGasMode = root.findViewById(R.id.tvGasMode);
        tvEstimateTime = root.findViewById(R.id.maxTime);
        tvRefresh = root.findViewById(R.id.tvRefreshIn);
        btSend = root.findViewById(R.id.btSend);
        loadingView = root.findViewById(R.id.skLoading);
    }
}
