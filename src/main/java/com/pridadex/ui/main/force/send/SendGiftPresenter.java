/*
 * Presenter for using a gift code. useGiftCode wraps the code in a JSON body, shows loading and
 * posts the body through the PowerLoader service. SuccessParser turns the reply into a Boolean,
 * which is passed to SendGiftCallback.
 */
package com.pridadex.ui.main.force.send;

import com.pridadex.ui.main.force.send.domains.GiftPower;
import com.pridadex.ui.main.force.send.domains.GiftPowerInfo;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.ApiService;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.DataView;
import com.walletconnect.PowerLoader;
import com.walletconnect.SuccessParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendGiftPresenter extends BasePresenter<SendGiftPresenter.SendGiftView> {
    public static final int DEFAULT_VALUE = 0;
    public final PowerLoader sendGiftLoader = new PowerLoader();

    /**
     * Uses the gift box that the code belongs to.
     */
    public final void useGiftCode(String code) {
        JSONObject body = new JSONObject();
        try {
            body.put("code", code);
        } catch (JSONException e) {
            // A put with a literal key and a String value does not throw in practice, so any
            // JSONException is rethrown unchecked instead of being handled.
            throw new IllegalStateException(e);
        }
        // Shown before the request is queued; SendGiftCallback hides it when the reply reaches
        // onResult.
        getView().showLoading();
        sendGiftLoader.getService().useForceBox(ApiService.postJson(body))
                .enqueue(new CallbackAdapter<>(new SendGiftCallback(this), SuccessParser.PARSER));
    }

    public interface SendGiftView extends LoadingMvpView, DataView<GiftPower> {
        void showGiftPowerInfo(GiftPowerInfo giftPowerInfo);
        void onGiftUsed();
    }
}
