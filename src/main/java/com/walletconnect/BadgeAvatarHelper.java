/*
 * Toggles whether a badge is the user's avatar. A loading view wraps the request, and when it
 * completes the attached view is told of the change or a toast shows the error reason. Call bind
 * before toggleAvatar, which uses getView() at once.
 */
package com.walletconnect;

import com.pridadex.ui.main.badge.domains.Badge;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;

import org.json.JSONObject;

/**
 * Sets a badge as the user's avatar, or cancels it when it already is.
 */
public final class BadgeAvatarHelper extends BasePresenter<BadgeAvatarHelper.Callback> {
    public final BadgeModel badgeModel = new BadgeModel();

    public interface Callback extends LoadingMvpView {
        /** The avatar changed. */
        void onConfirmClick();
    }

    public final void bind(android.content.Context context, Callback callback) {
        attach(context, callback);
    }

    public final void toggleAvatar(Badge badge) {
        getView().showLoading();
        MedalApi api = badgeModel.getService();
        // A badge that is already the avatar is cancelled and any other badge is set, so a
        // repeated tap flips it back.
        retrofit2.Call<okhttp3.ResponseBody> call = badge.isAvatar()
                ? api.cancelMedalAvatar(badge.getId()) : api.getMedalAvatar(badge.getId());
        call.enqueue(new CallbackAdapter<>(new ResponseCallback<JSONObject>() {
            @Override
            public void onResult(RequestError error, JSONObject result) {
                getView().hideLoading();
                if (error == null) {
                    getView().onConfirmClick();
                } else {
                    UiUtils.INSTANCE.showToast(error.reason);
                }
            }
        }, RawJsonParser.PARSER));
    }
}
