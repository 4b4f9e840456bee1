/*
 * Holds the four kept views of a gift power row plus its ConstraintLayout root.
 * GiftPowerBindingFactory builds it only after finding every required child.
 */
package com.walletconnect;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.common.ui.ui.widgets.TextDrawableView;

/**
 * Views of one gift box row (layout item_gift_power_layout).
 */
public final class GiftPowerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextDrawableView giftCodeTv;
    public final TextView nameTv;
    public final TextView powerTv;
    public final TextView rateTv;

    public GiftPowerBinding(ConstraintLayout root, TextDrawableView giftCodeTv, TextView nameTv, TextView powerTv,
                            TextView rateTv) {
        this.root = root;
        this.giftCodeTv = giftCodeTv;
        this.nameTv = nameTv;
        this.powerTv = powerTv;
        this.rateTv = rateTv;
    }

    /**
     * The covariant return type gives callers the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
