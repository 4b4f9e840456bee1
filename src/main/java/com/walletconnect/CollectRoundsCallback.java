/*
 * Handles the answer to the collect request. It parses the result into AirdropDetail and shows an
 * error toast when there is none. Otherwise it starts the captcha with the answer's site key if
 * the answer is risky, or reloads the tasks.
 */
package com.walletconnect;

import android.widget.Toast;

import com.meta.avive.R;
import com.pridadex.ui.main.airdrop.AirdropPresenter;
import com.pridadex.ui.main.airdrop.domain.AirdropDetail;

import org.json.JSONObject;

/**
 * Result of collecting the unclaimed rounds: a risky answer starts an hCaptcha check whose outcome
 * is sent with the collect again; otherwise the screen reloads.
 */
public final class CollectRoundsCallback implements ResponseCallback<JSONObject> {
    public final AirdropPresenter presenter;
    public final String token;
    public final int code;

    public CollectRoundsCallback(AirdropPresenter presenter, String token, int code) {
        this.presenter = presenter;
        this.token = token;
        this.code = code;
    }

    @Override
    public final void onResult(RequestError error, JSONObject result) {
        AirdropPresenter p = presenter;
        p.getView().hideLoading();
        // A null result, or JSON that parses to null, leads to the error branch below.
        AirdropDetail res = result != null ? CommonUtils.fromJson(result.toString(), AirdropDetail.class) : null;
        if (res == null) {
            // Status code -1 shows the generic try_again text instead of the server's reason. With
            // no error and no result, nothing is shown at all.
            if (error != null && error.statusCode == -1) {
                ToastUtil.show(R.string.try_again, AppContext.getContext());
            } else if (error != null) {
                ToastUtil.show(AppContext.getContext(), Toast.LENGTH_SHORT, error.reason);
            }
            return;
        }
        if (res.risk) {
            p.captchaHelper.start(res.hsk, p::submitCaptcha);
        } else {
            p.loadTasks(true);
        }
    }
}
