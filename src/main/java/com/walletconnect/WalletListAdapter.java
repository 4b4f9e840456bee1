/*
 * Shows a list of wallets in a RecyclerView and reports taps through WalletSelectListener. Each
 * row shows a name, an icon, a shortened address and a marker when the row matches the current
 * wallet. onCreateViewHolder inflates the row layout and WalletViewHolder caches its views. On
 * every bind, onBindViewHolder reads the row from walletList and global state from
 * ParticleNetwork, ParticleWallet, ParticleConnect and ParticleWalletSetting. Callers fill
 * walletList and set listener directly.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.common.IConnectAdapter;
import com.zendetor.api.infrastructure.db.table.WalletInfo;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.base.utils.StringExtKtKt;
import com.zendetor.connect.ParticleConnect;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.R;
import com.zendetor.gui.data.config.ParticleWalletSetting;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import particle.auth.adapter.ParticleConnectAdapter;

public final class WalletListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are read from this list by position on every bind and by getItemCount. After changing
     * it, a caller must notify the adapter so RecyclerView rebinds.
     */
    public List<WalletInfo> walletList = new ArrayList<>();

    /**
     * Receives the address of a tapped row. It must be set before any row is clicked, because the
     * click handler calls it without a null check.
     */
    public WalletSelectListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        WalletViewHolder holder = (WalletViewHolder) viewHolder;
        WalletInfo wallet = walletList.get(i);
        String name = wallet.getName();
        holder.nameView.setText(name);
        // Held in a Ref.ObjectRef so the click lambda at the end captures the final address, which
        // the Biconomy step below may replace.
        Ref.ObjectRef<String> walletAddress = new Ref.ObjectRef<>();
        walletAddress.element = WalletInfoExtKt.getEOA(wallet);
        ParticleNetwork particleNetwork = ParticleNetwork.INSTANCE;
        if (particleNetwork.getChainInfo().isEvmChain()) {
            if (ParticleNetwork.isBiconomyModeEnable()) {
                try {
                    // If the lookup throws, or returns null so that requireNonNull throws, the
                    // exception is printed and the row keeps the EOA address.
                    String smartAddress = ParticleNetwork.getBiconomyService().getSmartAddress(walletAddress.element);
                    walletAddress.element = Objects.requireNonNull(smartAddress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 显示选中
            if (!Objects.equals(walletAddress.element, ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE))) {
                // 地址不匹配，不显示钩子
                holder.activeView.setVisibility(View.INVISIBLE);
            } else {
                // The marker needs both the address and the wallet name (login method) to match
                // the current wallet. For example, the same address under a different wallet name
                // stays hidden.
                WalletInfo selectedWallet = ParticleWallet.INSTANCE.getWallet();
                if (!Objects.equals(selectedWallet.getWalletName(), wallet.getWalletName())) {
                    // 登录方式不匹配
                    holder.activeView.setVisibility(View.INVISIBLE);
                } else {
                    holder.activeView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Non-EVM chains skip the smart-address step and compare the EOA address directly,
            // with the same two-part match.
            if (!Objects.equals(walletAddress.element, ParticleWallet.INSTANCE.getWalletAddress(particleNetwork))) {
                holder.activeView.setVisibility(View.INVISIBLE);
            } else {
                WalletInfo selectedWallet = ParticleWallet.INSTANCE.getWallet();
                if (!Objects.equals(selectedWallet.getWalletName(), wallet.getWalletName())) {
                    // 登录方式不匹配
                    holder.activeView.setVisibility(View.INVISIBLE);
                } else {
                    holder.activeView.setVisibility(View.VISIBLE);
                }
            }
        }

        // 显示图标
        String walletName = wallet.getWalletName();
        // Takes the first ParticleConnect adapter whose name equals the wallet's walletName, and
        // stays null if none match.
        IConnectAdapter adapter = null;
        for (IConnectAdapter element : ParticleConnect.getAdapters()) {
            if (Objects.equals(element.getName(), walletName)) {
                adapter = element;
                break;
            }
        }
        // Icon priority is the configured wallet icon for a ParticleConnectAdapter, then the
        // adapter's own icon, then the Ethereum chain drawable, so Coil always gets non-null data.
        Object icon;
        if (adapter instanceof ParticleConnectAdapter && ParticleWalletSetting.INSTANCE.getWalletIcon() != null) {
            // 如果是 PC 实现，并且设置了 icon，使用设置的图标
            icon = ParticleWalletSetting.INSTANCE.getWalletIcon();
        } else if (adapter != null) {
            // 如果有 adapter 直接取 IConnectAdapter 的 icon
            icon = adapter.getIcon();
            if (icon == null) icon = R.drawable.pn_ic_chain_ethereum;
        } else {
            icon = R.drawable.pn_ic_chain_ethereum;
        }

        ImageView iconView = holder.iconView;
        // Coil loads asynchronously. This request crops the image to a circle and writes it into
        // iconView when done.
        ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(iconView.getContext());
        request.transformations(new CircleCropTransformation());
        request.data(icon);
        request.target(iconView);
        imageLoader.enqueue(request.build());
        // The displayed text is the same address the click reports, passed through toTronBase58
        // and then shortened by AddressFormat.abbreviate.
        String shortAddress = AddressFormat.abbreviate(StringExtKtKt.toTronBase58(walletAddress.element));
        holder.addressView.setText(shortAddress);

        // Only the last row shows the bottom divider and hides the top one, while every other row
        // shows only the top divider. An empty list never binds, so size() - 1 is never compared
        // with zero items.
        if (i == walletList.size() - 1) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.INVISIBLE);
            holder.topLine.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind, so a recycled row reports the address of the item it
        // now shows.
        viewHolder.itemView.setOnClickListener(v -> {
                WalletListAdapter.this.listener.onWalletSelected(walletAddress.element);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout params come from it.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.pn_item_wallet_address_my_wallets, viewGroup, false);
        return new WalletViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return walletList.size();
    }

    public interface WalletSelectListener {
        void onWalletSelected(String walletAddress);
    }

    /**
     * Looks up each row view once so that binds avoid repeated findViewById calls. viewLine is the
     * top divider and viewLine2 the bottom one.
     */
    public static final class WalletViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public final TextView nameView;

        public final TextView addressView;

        public final View topLine;

        public final View bottomLine;

        public final TextView activeView;

        public WalletViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.ivIcon);
            this.nameView = (TextView) view.findViewById(R.id.tvWalletName);
            this.addressView = (TextView) view.findViewById(R.id.tvAddress);
            this.topLine = view.findViewById(R.id.viewLine);
            this.bottomLine = view.findViewById(R.id.viewLine2);
            this.activeView = (TextView) view.findViewById(R.id.tvActive);
        }
    }
}
