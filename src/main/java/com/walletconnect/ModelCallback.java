package com.walletconnect;

import android.widget.Toast;

import com.pridadex.ui.main.airdrop.domain.TwitterBindSuccessEvent;

import de.greenrobot.event.EventBus;

/**
 * Answer to a follow task's request (kind 1: the Twitter username was sent): on success the task
 * list reloads (TwitterBindSuccessEvent) and the dialog closes; an error is shown.
 */
public final class ModelCallback implements ResponseCallback<Boolean> {
    public final AirdropTaskModel model;
    public final int kind;

    public ModelCallback(AirdropTaskModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void onResult(RequestError error, Boolean result) {
        TwitterFollowAction dialog = model.getView();
        dialog.hideLoading();
        if (error != null) {
            ToastUtil.show(AppContext.getContext(), Toast.LENGTH_SHORT, error.reason);
            return;
        }
        EventBus.getDefault().post(new TwitterBindSuccessEvent());
        dialog.dismiss();
    }
}
