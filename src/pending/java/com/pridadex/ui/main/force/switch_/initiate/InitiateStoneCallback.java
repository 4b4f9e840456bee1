package com.pridadex.ui.main.force.switch_.initiate;

import android.os.Bundle;

import com.meta.avive.R;
import com.walletconnect.b00;
import com.walletconnect.l73;
import com.walletconnect.t62;
import com.walletconnect.ve;
import com.walletconnect.y14;

/**
 * Completion handler for a stone initiation; people and stoneType are used only in the success
 * event bundle.
 */
public final class InitiateStoneCallback extends b00 {
    public final StoneInitiatePresenter presenter;
    public final int people, stoneType;


    public InitiateStoneCallback(StoneInitiatePresenter presenter, int people, int stoneType) {
        this.presenter = presenter;
        this.people = people;
        this.stoneType = stoneType;
    }


    @Override
    public final void d(y14 error, Object data) {
        // The cast throws ClassCastException if data is non-null and not a Boolean.
        Boolean result = (Boolean) data;
        presenter.f().u();
        super.d(error, result);
        // If there is no error and the result fails the TRUE check, neither branch runs, so no
        // message is shown and no event is sent.
        if (error == null && t62.a(result, Boolean.TRUE)) {
            presenter.f().showStoneSuccess();
            Bundle bundle = new Bundle();
            bundle.putInt("people", people);
            bundle.putInt("stone_type", stoneType);
            ve.a().d(bundle, "initiate_stone_success");
        } else if (error != null) {
            int code = error.a;
            String message;
            // code 300777 carries its own message text
            if (code == 300777) {
                message = error.b;
            } else {
                // Code -1 shows the try_again string and returns, which skips l73.i.
                if (code == -1) {
                    l73.h(R.string.try_again);
                    return;
                }
                // Any other code shows as its bare number, so 500 shows "500".
                message = String.valueOf(code);
            }
            l73.i(message);
        }
    }
}
