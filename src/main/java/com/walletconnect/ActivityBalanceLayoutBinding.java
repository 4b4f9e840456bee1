/*
 * Holds the balance screen's views as final fields that the constructor receives already found.
 * Unlike the other bindings, it neither extends LayoutViewsBinding nor calls findViewById, so its
 * creator supplies every view.
 */
package com.walletconnect;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of activity_balance_layout (BalanceActivity).
 */
public final class ActivityBalanceLayoutBinding {
    public final LinearLayout root;
    /** AA wallet row: arrow, status button, row. */
    public final ImageView aaArrowIv;
    public final TextView aaWalletTv;
    public final FrameLayout aaWrapper;
    public final TextView btcBalanceTv;
    /** MPC wallet row: arrow, status button, row. */
    public final ImageView mpcArrowIv;
    public final TextView mpcWalletTv;
    public final FrameLayout mpcWrapper;
    /**
     * The title bar is a nested binding rather than a single view.
     */
    public final TitleLayoutBinding titleLayout;
    public final TextView vvBalanceTv;
    public final TextView walletNoteText;

    /**
     * Arguments are stored by position, so callers must pass the views in this order; the
     * parameter title becomes titleLayout.
     */
    public ActivityBalanceLayoutBinding(LinearLayout root, ImageView aaArrowIv, TextView aaWalletTv, FrameLayout aaWrapper, TextView btcBalanceTv,
              ImageView mpcArrowIv, TextView mpcWalletTv, FrameLayout mpcWrapper, TitleLayoutBinding title,
              TextView vvBalanceTv, TextView walletNoteText) {
        this.root = root;
        this.aaArrowIv = aaArrowIv;
        this.aaWalletTv = aaWalletTv;
        this.aaWrapper = aaWrapper;
        this.btcBalanceTv = btcBalanceTv;
        this.mpcArrowIv = mpcArrowIv;
        this.mpcWalletTv = mpcWalletTv;
        this.mpcWrapper = mpcWrapper;
        this.titleLayout = title;
        this.vvBalanceTv = vvBalanceTv;
        this.walletNoteText = walletNoteText;
    }
}
