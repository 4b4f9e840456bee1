package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meta.avive.R;
import com.pridadex.nft.domains.NFTInfo;

/**
 * One NFT of a grid (item_nft_layout): its image and name.
 */
public final class NftInfoViewHolder extends BaseViewHolder2<NFTInfo> {
    public final ImageView imageView;
    public final TextView nameView;

    public NftInfoViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.nft_iv);
        nameView = itemView.findViewById(R.id.nft_name_tv);
    }

    @Override
    public void bind(int position, Object item) {
        NFTInfo nft = (NFTInfo) item;
        if (nft == null) {
            return;
        }
        Glide.with(imageView).load(nft.getImage()).into(imageView);
        nameView.setText(nft.getName());
    }
}
