/*
 * Posts the entered invite code as JSON to the bind endpoint through a Retrofit service. submit
 * shows loading before the call, and InviteCodeCallback is given this presenter for the reply.
 */
package com.walletconnect;

import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Binds the invite code a new user enters on the first start to the user's account.
 */
public final class InviteCodeController extends BasePresenter<InviteCodeController.View> {
    public final Repository repository = new Repository();

    public final void submit(String code) {
        JSONObject body = new JSONObject();
        try {
            body.put("invite_code", code);
        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number, and neither can
            // occur here, so this path is treated as a programming error.
            throw new IllegalStateException(e);
        }
        getView().showLoading();
        // enqueue sends the request without blocking the caller. The reply goes to a
        // CallbackAdapter holding InviteCodeCallback and SuccessParser.PARSER.
        repository.getService().bindInviteCode(ApiService.postJson(body))
                .enqueue(new CallbackAdapter<>(new InviteCodeCallback(this), SuccessParser.PARSER));
    }

    public interface View extends LoadingMvpView {
        /**
         * Adds hideInviteDialog to LoadingMvpView's loading calls.
         */
        void hideInviteDialog();
    }

    public interface Api {
        @POST("/v1/user/invitation_code/bind/")
        Call<ResponseBody> bindInviteCode(@Body RequestBody body);
    }

    public static final class Repository extends ApiService<Api> {
    }
}
