package com.walletconnect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendetor.gui.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NftAttrAdapter extends BaseQuickAdapter {
    public NftAttrAdapter(ArrayList arrayList) {
        super(R.layout.pn_item_tag_nft_attr, arrayList);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        NftAttribute nftAttribute = (NftAttribute) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(nftAttribute, "item");
        baseViewHolder.setText(R.id.tvKey, nftAttribute.key);
        baseViewHolder.setText(R.id.tvValue, nftAttribute.value);
    }
}
