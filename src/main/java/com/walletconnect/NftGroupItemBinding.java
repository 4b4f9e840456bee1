package com.walletconnect;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of item_nft_group_layout: a root, nft_rv, b nft_type_tv, c view_more_container.
 */
public final class NftGroupItemBinding {
    public final RelativeLayout root;
    public final RecyclerView a;
    public final TextView b;
    public final LinearLayout c;

    public NftGroupItemBinding(RelativeLayout root, RecyclerView nftRv, TextView nftTypeTv, LinearLayout viewMoreContainer) {
        this.root = root;
        this.a = nftRv;
        this.b = nftTypeTv;
        this.c = viewMoreContainer;
    }
}
