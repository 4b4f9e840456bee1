/*
 * Binds a list of ChainInfo entries to selectable rows. Each row shows a name, an icon loaded with
 * Coil, and a marker when its id equals currentChainId. Callers fill chains and set listener and
 * fullNames after construction. Clicks go to a ChainClickListener built with this adapter, the
 * chain and its position.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import network.particle.chains.ChainInfo;

public final class ChainSelectAdapter extends RecyclerView.Adapter {
    public final long currentChainId;
    public ChainSelectionListener listener;
    public boolean fullNames;
    /**
     * The constructor starts this as an empty list, so getItemCount is 0 until the caller supplies
     * chains.
     */
    public List<ChainInfo> chains;

    @Override
    public final int getItemCount() {
        return this.chains.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pn_item_chain_change, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        return new ChainViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChainViewHolder chainViewHolder = (ChainViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(chainViewHolder, "viewHolder");
        ChainInfo chainInfow = this.chains.get(i);
        // With fullNames false the " Mainnet" suffix is removed, so "Foo Mainnet" shows as "Foo";
        // other names show unchanged.
        String fullname = this.fullNames ? chainInfow.getFullname() : chainInfow.getFullname().replace(" Mainnet", "");
        chainViewHolder.nameView.setText(fullname);
        String icon = (chainInfow == null ? ParticleNetwork.INSTANCE.getChainInfo() : chainInfow).getIcon();
        ImageView iconView = chainViewHolder.iconView;
        ImageLoader load = Coil.imageLoader(iconView.getContext());
        load.enqueue(new ImageRequest.Builder(iconView.getContext()).data(icon).target(iconView).build());
        // GONE rather than INVISIBLE lets rows that are not the current chain drop the marker's
        // space.
        boolean isCurrent = this.currentChainId == chainInfow.getId();
        chainViewHolder.selectStatusView.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
        // Holders are recycled, so a fresh listener is set on every bind; a click then reports the
        // chain and position of the row now shown.
        chainViewHolder.itemView.setOnClickListener(new ChainClickListener(this, chainInfow, i));
    }

    public ChainSelectAdapter(long currentChainId) {
        this.currentChainId = currentChainId;
        this.chains = new ArrayList<ChainInfo>();
    }

    /**
     * Looks up the three child views once per inflated row so that binding does not repeat
     * findViewById.
     */
    public static final class ChainViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView iconView;
        public final ImageView selectStatusView;

        public ChainViewHolder(View view) {
            super(view);

            View view1 = view.findViewById(R.id.tvChainName);
            Intrinsics.checkNotNullExpressionValue(view1, "view.findViewById(R.id.tvChainName)");
            this.nameView = (TextView) view1;

            view1 = view.findViewById(R.id.ivChainIcon);
            Intrinsics.checkNotNullExpressionValue(view1, "view.findViewById(R.id.ivChainIcon)");
            this.iconView = (ImageView) view1;

            view1 = view.findViewById(R.id.ivSelectStatus);
            Intrinsics.checkNotNullExpressionValue(view1, "view.findViewById(R.id.ivSelectStatus)");
            this.selectStatusView = (ImageView) view1;
        }
    }
}
