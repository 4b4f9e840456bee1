package com.walletconnect;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pridadex.ui.main.airdrop.domain.AirdropConfig;
import com.pridadex.ui.main.me.MeFragment;
import com.pridadex.ui.web.AviveJSBrowserActivity;

/**
 * The rank card of the me tab: opens the ranking page of the app config.
 */
public final class RankCardClickListener implements View.OnClickListener {
    public final MeFragment fragment;

    public RankCardClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            AirdropConfig config = AirdropConfigStore.config;
            AviveJSBrowserActivity.Companion.launch(activity, config != null ? config.rankingUrl : null);
        }
    }
}
