/*
 * Abstract base that keeps the export screen's views in public final fields. A subclass finds the
 * views and hands them to the constructor, so this class does no lookups of its own.
 */
package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.view.customview.ShapeRelativeLayout;
import com.zendetor.gui.view.customview.ShapeTextView;

/** Base of pn_fragment_export_private_key's binding (ExportPrivateKeyFragment; ImportWalletBinding). */
public abstract class PnFragmentExportPrivateKeyBinding extends ViewDataBinding {
    /**
     * The fields are final, so each view is fixed for the binding's life, and swapping one means
     * building a new binding.
     */
    public final AppCompatImageView close;
    public final FrameLayout container;
    public final ImageView ivChainIcon;
    public final ShapeRelativeLayout rlAddress;
    public final ShapeRelativeLayout rlImportWallet;
    public final ShapeTextView tvAddress;
    public final TextView tvPrivateKey;
    public final TextView tvWalletName;

    /**
     * The 0 tells ViewDataBinding there are no observable fields to track, so no change in an
     * observed object ever marks these views for rebinding.
     */
    protected PnFragmentExportPrivateKeyBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView close,
            FrameLayout container, ImageView ivChainIcon, ShapeRelativeLayout rlAddress, ShapeRelativeLayout rlImportWallet,
            ShapeTextView tvAddress, TextView tvPrivateKey, TextView tvWalletName) {
        super(bindingComponent, root, 0);
        this.close = close;
        this.container = container;
        this.ivChainIcon = ivChainIcon;
        this.rlAddress = rlAddress;
        this.rlImportWallet = rlImportWallet;
        this.tvAddress = tvAddress;
        this.tvPrivateKey = tvPrivateKey;
        this.tvWalletName = tvWalletName;
    }
}
