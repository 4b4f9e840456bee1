package com.walletconnect;

import android.widget.Toast;

import com.pridadex.ui.main.team.TeamPrizePresenter;

import org.json.JSONObject;

/**
 * Answer to the team reminder: the loading goes away; on success the view reloads the prize state
 * and says so, on failure the server's reason is shown.
 */
public final class PrizeResponseHandler implements ResponseCallback<JSONObject> {
    public final TeamPrizePresenter presenter;

    public PrizeResponseHandler(TeamPrizePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, JSONObject result) {
        presenter.getView().dismissLoading();
        if (error == null) {
            presenter.getView().hideLoading();
        } else {
            ToastUtil.show(AppContext.getContext(), Toast.LENGTH_SHORT, error.reason);
        }
    }
}
