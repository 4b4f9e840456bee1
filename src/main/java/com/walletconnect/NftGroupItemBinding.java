/*
 * Holds four views of one NFT group row that the caller has already found. The constructor only
 * stores them. It makes no lookups and does no null checks.
 */
package com.walletconnect;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of item_nft_group_layout: the root, nft_rv, nft_type_tv and view_more_container.
 */
public final class NftGroupItemBinding {
    public final RelativeLayout root;
    public final RecyclerView nftRv;
    public final TextView nftTypeTv;
    public final LinearLayout viewMoreContainer;

    /**
     * Each argument is stored as passed. A null view is kept and fails only when it is used.
     */
    public NftGroupItemBinding(RelativeLayout root, RecyclerView nftRv, TextView nftTypeTv, LinearLayout viewMoreContainer) {
        this.root = root;
        this.nftRv = nftRv;
        this.nftTypeTv = nftTypeTv;
        this.viewMoreContainer = viewMoreContainer;
    }
}
