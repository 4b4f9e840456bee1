/*
 * Click handler for a team screen: it records the clicked view on the fragment, hides the given
 * view, turns on the refresh indicator and reloads the team list.
 */
package com.walletconnect;

import android.view.View;

import com.pridadex.ui.main.team.BaseTeamClassFragment;

public final class TeamClassClickListener implements View.OnClickListener {

    public final View hiddenView;
    public final BaseTeamClassFragment fragment;

    public TeamClassClickListener(BaseTeamClassFragment fragment, View hiddenView) {
        this.fragment = fragment;
        this.hiddenView = hiddenView;
    }

    @Override
    public final void onClick(View o) {
        fragment.clickedView = o;
        hiddenView.setVisibility(View.GONE);
        fragment.setRefreshing(true);
        fragment.refreshTeamList();
    }
}
