package com.walletconnect;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of activity_balance_layout (BalanceActivity).
 */
public final class l9 {
    public final LinearLayout a;
    /** AA wallet row: arrow, status button, row. */
    public final ImageView b;
    public final TextView c;
    public final FrameLayout d;
    public final TextView e;
    /** MPC wallet row: arrow, status button, row. */
    public final ImageView f;
    public final TextView g;
    public final FrameLayout h;
    public final TitleLayoutBinding i;
    public final TextView j;
    public final TextView k;

    public l9(LinearLayout root, ImageView aaArrowIv, TextView aaWalletTv, FrameLayout aaWrapper, TextView btcBalanceTv,
              ImageView mpcArrowIv, TextView mpcWalletTv, FrameLayout mpcWrapper, TitleLayoutBinding title,
              TextView vvBalanceTv, TextView walletNoteText) {
        this.a = root;
        this.b = aaArrowIv;
        this.c = aaWalletTv;
        this.d = aaWrapper;
        this.e = btcBalanceTv;
        this.f = mpcArrowIv;
        this.g = mpcWalletTv;
        this.h = mpcWrapper;
        this.i = title;
        this.j = vvBalanceTv;
        this.k = walletNoteText;
    }
}
