package com.walletconnect;

import android.view.View;

import com.pridadex.ui.main.team.TeamFragment;

/**
 * Banner button listener while the countdown runs: it replaces the remind action, so a tap does
 * nothing until the time is up.
 */
public final class BannerCountdownClickListener implements View.OnClickListener {
    public final TeamFragment fragment;
    public final int kind;

    public BannerCountdownClickListener(TeamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
