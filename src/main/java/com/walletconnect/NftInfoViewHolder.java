package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meta.avive.R;
import com.pridadex.nft.domains.NFTInfo;

/**
 * One NFT of a grid (item_nft_layout): its image and name; a tap on the image opens its detail.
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
        // On the image: the list sets the row's own click listener after each bind.
        imageView.setOnClickListener(v -> DialogUtils.show(new NftDetailDialog(v.getContext(), nft)));
    }
}
