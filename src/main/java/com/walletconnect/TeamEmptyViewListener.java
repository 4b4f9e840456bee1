package com.walletconnect;

import android.view.View;
import android.widget.TextView;

import com.meta.avive.R;
import com.pridadex.ui.main.team.BaseTeamClassFragment;

/**
 * Empty view of a team level list: says that no friend is on this level yet; a tap on it loads the
 * list again (TeamClassClickListener).
 */
public final class TeamEmptyViewListener implements EmptyViewListener {
    public final BaseTeamClassFragment fragment;

    public TeamEmptyViewListener(BaseTeamClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(View emptyView) {
        if (emptyView instanceof TextView) {
            ((TextView) emptyView).setText(R.string.team_empty);
        }
        emptyView.setOnClickListener(new TeamClassClickListener(fragment, emptyView));
    }
}
