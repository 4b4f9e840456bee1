/*
 * Presenter for power-stone exchange teams, with every request going through one PowerLoader
 * service. loadPowerList fetches the stone list and passes the view a list even when the request
 * fails. The four actions each show loading and hand a SuccessParser Boolean to their own
 * callback, which hides loading again. The callbacks reach the view through getViewOf or getView.
 */
package com.pridadex.ui.main.force.switch_;

import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.ApiService;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.DataView;
import com.walletconnect.JsonListParser;
import com.walletconnect.PowerLoader;
import com.walletconnect.UiUtils;
import com.walletconnect.SuccessParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

public final class SwitchPresenter extends BasePresenter<SwitchPresenter.SwitchView> {
    public final PowerLoader switchLoader = new PowerLoader();

    /**
     * The user's power stones; a failed request shows its reason and an empty list.
     */
    public final void loadPowerList() {
        // Shows no loading indicator for this request, and this callback hides none.
        switchLoader.getService().getForceStone().enqueue(new CallbackAdapter<>((error, list) -> {
            if (error != null) {
                // Example: an error with status 500 toasts "500", while 300777 toasts the server's
                // reason; the list is delivered after the toast.
                UiUtils.INSTANCE.showToast(error.statusCode == 300777 ? error.reason : String.valueOf(error.statusCode));
            }
            // A null list becomes Collections.emptyList(), which is immutable, so the view must
            // not modify what it receives.
            getView().onItemsLoaded(list != null ? list : Collections.emptyList());
        }, new JsonListParser<>(SwitchPowerInfo.class)));
    }

    /**
     * The leader removes a member from the exchange team.
     */
    public final void executeAction(String teamId, int userId) {
        getView().showLoading();
        // teamId and userId are passed to the service call directly rather than in a JSON body.
        switchLoader.getService().removeTeamMember(teamId, userId)
                .enqueue(new CallbackAdapter<>(new DeleteJoinUserCallback(this), SuccessParser.PARSER));
    }

    /**
     * The leader cancels the exchange team.
     */
    public final void executeDeleteTeam(String teamId) {
        getView().showLoading();
        switchLoader.getService().deleteTeam(teamId).enqueue(new CallbackAdapter<>(new SwitchCallback(this), SuccessParser.PARSER));
    }

    /**
     * The leader runs the exchange of the team.
     */
    public final void executeJoinTeam(String teamId) {
        getView().showLoading();
        // Posts {"team_id": teamId} to startTeam, and JoinStoneCallback handles the reply.
        switchLoader.getService().startTeam(ApiService.postJson(body("team_id", teamId, null, null)))
                .enqueue(new CallbackAdapter<>(new JoinStoneCallback(this), SuccessParser.PARSER));
    }

    /**
     * Joins the exchange that the code belongs to, with the given stone.
     */
    public final void executeJoinStone(String stoneId, String code) {
        getView().showLoading();
        // Sends force_stone_id and code in one body; ExchangePowerStoneCallback maps the error
        // codes of this exchange.
        switchLoader.getService().joinTeam(ApiService.postJson(body("force_stone_id", stoneId, "code", code)))
                .enqueue(new CallbackAdapter<>(new ExchangePowerStoneCallback(this), SuccessParser.PARSER));
    }

    /**
     * Builds a JSON object with one or two entries; a null key2 skips the second pair. A null
     * value2 with a non-null key2 leaves that key out, because JSONObject.put with a null value
     * removes the mapping.
     */
    private static JSONObject body(String key, String value, String key2, String value2) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
            if (key2 != null) {
                json.put(key2, value2);
            }
        } catch (JSONException e) {
            // Not reached with String values, and rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * Static accessor that the callbacks use to reach the view and call hideLoading.
     */
    public static final SwitchView getViewOf(SwitchPresenter presenter) {
        return presenter.getView();
    }

    public interface SwitchView extends LoadingMvpView, DataView<SwitchPowerInfo> {
        void onPowerSwitched();
        void onPowerStoneExchanged();
        void onJoinStoneSucceeded();
        void onJoinUserDeleted();
    }
}
