/*
 * Handles the answer to a stone initiation request. It first hides the presenter's loading state
 * and then passes the result to the base callback. A true result with no error shows success and
 * logs an analytics event with the people count and stone type. An error shows a toast chosen by
 * its status code.
 */
package com.pridadex.ui.main.force.switch_.initiate;

import android.os.Bundle;

import com.meta.avive.R;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.RequestCallback2;
import com.walletconnect.RequestError;
import com.walletconnect.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InitiateStoneCallback extends RequestCallback2<Boolean> {
    public final StoneInitiatePresenter presenter;
    public final int people, stoneType;


    /**
     * people and stoneType are kept only to fill the analytics bundle on success.
     */
    public InitiateStoneCallback(StoneInitiatePresenter presenter, int people, int stoneType) {
        this.presenter = presenter;
        this.people = people;
        this.stoneType = stoneType;
    }


    @Override
    public final void onResult(RequestError error, Boolean data) {
        Boolean result = data;
        presenter.getView().hideLoading();
        super.onResult(error, result);
        // When there is no error but the result is false or null, neither branch runs, so nothing
        // is shown beyond hiding the loading state.
        if (error == null && Intrinsics.areEqual(result, Boolean.TRUE)) {
            presenter.getView().showStoneSuccess();
            Bundle bundle = new Bundle();
            bundle.putInt("people", people);
            bundle.putInt("stone_type", stoneType);
            AnalyticsTracker.getInstance().logEvent(bundle, "initiate_stone_success");
        } else if (error != null) {
            int code = error.statusCode;
            String message;
            // code 300777 carries its own message text
            if (code == 300777) {
                message = error.reason;
            } else {
                // Code -1 shows the try_again string and returns, which skips the toast of the code.
                if (code == -1) {
                    UiUtils.INSTANCE.showToastRes(R.string.try_again);
                    return;
                }
                // Any other code becomes the toast text itself, so a status code of 500 shows
                // "500".
                message = String.valueOf(code);
            }
            UiUtils.INSTANCE.showToast(message);
        }
    }
}
