/*
 * Opens the NFT group list screen for one group when a view holder's item is clicked. The group is
 * fixed at construction, while the context and user id are read from the holder at click time, so
 * they reflect the holder's current state. Both the group and the user id are handed to the new
 * activity as intent extras.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pridadex.nft.NFTGroupListActivity;
import com.pridadex.nft.domains.NFTGroup;

public final class NftGroupClickListener implements View.OnClickListener {
    public final NFTGroup group;
    public final NftGroupViewHolder owner;

    @Override
    public final void onClick(View view) {
        NftGroupViewHolder owner = this.owner;
        NFTGroup group = this.group;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        int defaultTabIndex = NFTGroupListActivity.DEFAULT_TAB_INDEX;
        Context context = owner.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // userId comes from the holder when the click happens; a null value fails the not-null
        // check below before any intent is built.
        String userId = owner.userId;
        Intrinsics.checkNotNullParameter(group, "nftGroup");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intent intent = new Intent(context, NFTGroupListActivity.class);
        intent.putExtra("KEY_NFT_GROUP", group);
        intent.putExtra("USER_ID", userId);
        context.startActivity(intent);
    }

    public NftGroupClickListener(NftGroupViewHolder owner, NFTGroup group) {
        this.owner = owner;
        this.group = group;
    }
}
