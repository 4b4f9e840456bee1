/*
 * Shows one NFTGroup as a row with a type label, a "view more" container and a nested grid of
 * NFTInfo items. The constructor looks up the child views in a fixed order and throws as soon as
 * one is missing. It then sets up the nested ItemList adapter with a single item type, a
 * three-column grid and 12dp spacing. bind fills the label, sets the click handler and replaces
 * the grid contents; a null item leaves the row as it was.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.ui.widgets.recycler.FixedGridLayoutManager;
import com.meta.avive.R;
import com.pridadex.nft.domains.NFTGroup;
import com.pridadex.nft.domains.NFTInfo;

public final class NftGroupViewHolder extends BaseViewHolder2<NFTGroup> {
    public final NftGroupItemBinding binding;
    public final ItemList<NFTInfo, NftInfoViewHolder> adapter;
    public String userId;

    public NftGroupViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        // i always holds the ID currently being looked up, so that if a lookup fails, the message
        // below names that exact view.
        int i = R.id.nft_rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.nft_rv);
        if (recyclerView != null) {
            i = R.id.nft_type_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.nft_type_tv);
            if (textView != null) {
                i = R.id.view_more_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_more_container);
                if (linearLayout != null) {
                    i = R.id.view_more_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.view_more_tv);
                    if (textView2 != null) {
                        // The binding is built only after all four lookups succeed.
                        this.binding = new NftGroupItemBinding((RelativeLayout) view, recyclerView, textView, linearLayout);
                        this.adapter = new ItemList<>();
                        this.userId = "";
                        // Item type 0 is the only type registered, so every NFTInfo is shown with
                        // item_nft_layout in an NftInfoViewHolder.
                        adapter.addItemType(0, R.layout.item_nft_layout, NftInfoViewHolder.class);
                        recyclerView.setLayoutManager(new FixedGridLayoutManager(view.getContext(), 3));
                        recyclerView.setAdapter(adapter);
                        // 12dp is converted to pixels for the device's display density before it
                        // is used as the grid spacing.
                        recyclerView.addItemDecoration(new GridSpacingDecoration(DisplayUtils.dpToPx(12.0f)));
                        return;
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if view_more_container is
        // missing, the message names that resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(int position, Object item) {
        NFTGroup nFTGroup = (NFTGroup) item;
        if (nFTGroup != null) {
            NftGroupItemBinding binding = this.binding;
            binding.nftTypeTv.setText(nFTGroup.getDisplayType());
            binding.viewMoreContainer.setOnClickListener(new NftGroupClickListener(this, nFTGroup));
            // Clearing first means a recycled holder shows only the new group's items, not the old
            // ones plus the new ones.
            adapter.clear();
            adapter.addItems(nFTGroup.getNFTInfoList());
        }
    }
}
