/*
 * Observer shared by two fragments, which picks its work by the type number given at construction.
 * Type 0 passes a string update to the tokens fragment. Any other type fills a wallet-info screen
 * from a WalletInfo, setting the name, a shortened address, a rounded icon and an action label
 * that depends on the kind of wallet. The fragment must match the type, or the cast fails on the
 * first change.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alvalix.common.IConnectAdapter;
import com.zendetor.api.infrastructure.db.table.WalletInfo;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.base.model.MobileWCWalletName;
import com.zendetor.connect.ParticleConnect;
import com.zendetor.gui.R;
import com.zendetor.gui.data.config.ParticleWalletSetting;
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment;

import java.util.Iterator;

import particle.auth.adapter.ParticleConnectAdapter;

public final class WalletListObserver implements Observer {
    /**
     * 0 targets WalletTokensFragment, and any other value treats the fragment as
     * ChangeWalletNameFragment2.
     */
    public final int type;
    public final Fragment fragment;

    public WalletListObserver(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                WalletTokensFragment.a((WalletTokensFragment) fragment, (String) obj);
                return;
            default: {
                ChangeWalletNameFragment2 walletFragment = (ChangeWalletNameFragment2) fragment;
                WalletInfo info = (WalletInfo) obj;
                NullChecks.checkNotNullParameter(walletFragment, "this$0");
                NullChecks.checkNotNullParameter(info, "it");
                ((WalletInfoBinding) walletFragment.getBinding()).tvWalletName.setText(info.getName());
                String address = WalletAddresses.getAddress(info);
                // In Biconomy mode the smart-account address replaces the plain one. If the lookup
                // throws, or returns null so that checkNotNull throws, the exception is caught and
                // the plain address is kept.
                if (ParticleNetwork.isBiconomyModeEnable()) {
                    try {
                        String smartAddress = ParticleNetwork.getBiconomyService().getSmartAddress(address);
                        NullChecks.checkNotNull(smartAddress);
                        address = smartAddress;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((WalletInfoBinding) walletFragment.getBinding()).tvWalletAddress.setText(AddressFormat.shorten(address));
                View iconView = ((WalletInfoBinding) walletFragment.getBinding()).ivWalletIcon;
                NullChecks.checkNotNullExpressionValue(iconView, "binding.ivWalletIcon");
                // The icon is clipped to a rounded-rectangle outline built from n.a(6).
                iconView.setOutlineProvider(new OutlineProviders.RoundRect(com.blankj.utilcode.util.n.a(6)));
                iconView.setClipToOutline(true);
                ImageView iconImage = ((WalletInfoBinding) walletFragment.getBinding()).ivWalletIcon;
                NullChecks.checkNotNullExpressionValue(iconImage, "binding.ivWalletIcon");
                String walletName = info.getWalletName();
                NullChecks.checkNotNullParameter(walletName, "walletName");
                Iterator<IConnectAdapter> iterator = ParticleConnect.getAdapters().iterator();
                Object candidate;
                // Linear search for the first adapter whose name equals the wallet name. The
                // candidate ends up null when no adapter matches.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!NullChecks.areEqual(((IConnectAdapter) candidate).getName(), walletName));
                IConnectAdapter adapter = (IConnectAdapter) candidate;
                ParticleWalletSetting setting;
                Object walletIcon;
                // A ParticleConnectAdapter uses the configured wallet icon when one is set.
                // Otherwise any found adapter supplies its own icon. The Ethereum drawable is used
                // when that icon is null or no adapter matched.
                if (adapter instanceof ParticleConnectAdapter
                        && (setting = ParticleWalletSetting.INSTANCE).getWalletIcon() != null) {
                    walletIcon = setting.getWalletIcon();
                    NullChecks.checkNotNull(walletIcon);
                } else if (adapter != null) {
                    walletIcon = adapter.getIcon();
                    if (walletIcon == null) {
                        walletIcon = R.drawable.pn_ic_chain_ethereum;
                    }
                } else {
                    walletIcon = R.drawable.pn_ic_chain_ethereum;
                }
                ImageFetcher imageFetcher = ImageFetchers.of(iconImage.getContext());
                ImageFetchRequest.Builder builder = new ImageFetchRequest.Builder(iconImage.getContext());
                // The data is whatever object the branches above chose, which may be a drawable
                // resource ID.
                builder.data = walletIcon;
                builder.target(iconImage);
                imageFetcher.enqueue(builder.build());
                TextView actionView;
                int textRes;
                // SolanaConnect and EVMConnect wallets show the delete view (visibility 0) and the
                // delete label. Particle hides it (visibility 8) and shows logout. Every other
                // wallet hides it and shows disconnect.
                if (!NullChecks.areEqual(info.getWalletName(), MobileWCWalletName.SolanaConnect.name())
                        && !NullChecks.areEqual(info.getWalletName(), MobileWCWalletName.EVMConnect.name())) {
                    if (NullChecks.areEqual(info.getWalletName(), MobileWCWalletName.Particle.name())) {
                        ((WalletInfoBinding) walletFragment.getBinding()).deleteView.setVisibility(8);
                        actionView = ((WalletInfoBinding) walletFragment.getBinding()).tvAction;
                        textRes = R.string.pn_logout;
                    } else {
                        ((WalletInfoBinding) walletFragment.getBinding()).deleteView.setVisibility(8);
                        actionView = ((WalletInfoBinding) walletFragment.getBinding()).tvAction;
                        textRes = R.string.pn_disconnect;
                    }
                } else {
                    ((WalletInfoBinding) walletFragment.getBinding()).deleteView.setVisibility(0);
                    actionView = ((WalletInfoBinding) walletFragment.getBinding()).tvAction;
                    textRes = R.string.pn_delete;
                }
                actionView.setText(walletFragment.getString(textRes));
                return;
            }
        }
    }
}
