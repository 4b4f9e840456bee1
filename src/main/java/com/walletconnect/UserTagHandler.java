package com.walletconnect;

import com.pridadex.ui.main.me.MePresenter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's tags arrived: the first tag's animation shows on the card, with its action; no tag
 * hides the tag view.
 */
public final class UserTagHandler implements ResponseCallback<JSONObject> {
    public final MePresenter presenter;

    public UserTagHandler(MePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, JSONObject response) {
        JSONArray tags = response != null ? response.optJSONArray("data") : null;
        JSONObject tag = tags != null ? tags.optJSONObject(0) : null;
        if (tag == null) {
            presenter.getView().hideLoading();
            return;
        }
        presenter.getView().showCardDetail(tag.optString("animation"), tag.optString("action_title"), tag.optString("action_data"));
    }
}
