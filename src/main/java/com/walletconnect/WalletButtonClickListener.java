package com.walletconnect;

import android.content.Intent;
import com.pridadex.ui.main.balance.BalanceActivity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pridadex.ui.main.me.MeFragment;

/**
 * The me tab's wallet button (kind 2): opens the assets screen.
 */
public final class WalletButtonClickListener implements View.OnClickListener {
    public final MeFragment fragment;
    public final int kind;

    public WalletButtonClickListener(MeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // By name, as the airdrop coin badge (CoinClickHandler) opens it: the assets screen
            // compiles only with the wallet SDK's router.
            activity.startActivity(new Intent(activity, BalanceActivity.class));
        }
    }
}
