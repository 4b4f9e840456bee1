/*
 * List adapter that inflates pn_item_tag_nft_attr for each element of the given list and fills its
 * key and value text views from that element's NftAttribute fields.
 */
package com.walletconnect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendetor.gui.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NftAttrAdapter extends BaseQuickAdapter {
    public NftAttrAdapter(ArrayList attributes) {
        super(R.layout.pn_item_tag_nft_attr, attributes);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // The cast runs before the null checks, so an element of another type fails with
        // ClassCastException before any check.
        NftAttribute nftAttribute = (NftAttribute) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(nftAttribute, "item");
        holder.setText(R.id.tvKey, nftAttribute.key);
        holder.setText(R.id.tvValue, nftAttribute.value);
    }
}
