package com.walletconnect;

import com.pridadex.ui.main.team.TeamPresenter;
import com.pridadex.ui.main.team.domain.TeamMate;

import android.widget.Toast;

import org.json.JSONObject;

/**
 * Result of collecting the prize a mate earned: on success the row shows the prize as taken.
 */
public final class CollectMatePrizeCallback implements ResponseCallback<JSONObject> {
    public final TeamPresenter presenter;
    public final TeamMate item;
    public final int position;

    public CollectMatePrizeCallback(TeamPresenter presenter, TeamMate item, int position) {
        this.presenter = presenter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onResult(RequestError error, JSONObject result) {
        presenter.getView().hideLoading();
        if (error == null) {
            // 2 offers the prize (TeamMateViewHolder); anything else hides the get button
            item.inviteReward = 1;
            presenter.getView().showPage(position);
        } else {
            ToastUtil.show(AppContext.getContext(), Toast.LENGTH_SHORT, error.reason);
        }
    }
}
