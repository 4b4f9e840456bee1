package com.walletconnect;

import android.content.Intent;
import com.pridadex.ui.setting.SettingActivity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pridadex.ui.main.me.MeFragment;

/**
 * The me tab's settings button (kind 1): opens the settings screen.
 */
public final class SettingButtonClickListener implements View.OnClickListener {
    public final MeFragment fragment;
    public final int kind;

    public SettingButtonClickListener(MeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // By name, as the airdrop coin badge opens the assets screen.
            activity.startActivity(new Intent(activity, SettingActivity.class));
        }
    }
}
