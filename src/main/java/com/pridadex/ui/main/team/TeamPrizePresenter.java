/*
 * Asks the mint service for the team reminder state and hands the remaining seconds to the view.
 * The request is sent only when both the service and its call are non-null. JsonDataConverter
 * turns the response body into the JSONObject the callback reads.
 */
package com.pridadex.ui.main.team;

import com.walletconnect.JsonDataConverter;
import com.simple.mvp.BasePresenter;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.MintApi2;
import com.walletconnect.ResponseCallback;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.MintRepository;

import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;

public final class TeamPrizePresenter extends BasePresenter<TeamPrizePresenter.TeamPrizeView> {
    public final MintRepository prizeRepo = new MintRepository();

    public final void collectPrize() {
        // The team case of HomeBannersCallback's merged group (it keeps the home-banner case): the seconds left
        // until the team can be reminded again; an error changes nothing.
        ResponseCallback<JSONObject> callback = (error, result) -> {
            if (error == null && result != null) {
                // optLong returns 0 when remain_time is missing or not numeric, so the view then
                // receives 0 rather than an error.
                getView().showCollectSuccess(result.optLong("remain_time"));
            }
        };
        MintApi2 api = prizeRepo.getService();
        // If either null check fails, no request is made and the view is never called.
        if (api != null) {
            Call<ResponseBody> call = api.getTeamSuspendRemind();
            if (call != null) {
                call.enqueue(new CallbackAdapter<>(callback, new JsonDataConverter()));
            }
        }
    }

    public interface TeamPrizeView extends LoadingMvpView {
        void showCollectSuccess(long prize);
        void hideLoading();

        void dismissLoading();
    }
}
