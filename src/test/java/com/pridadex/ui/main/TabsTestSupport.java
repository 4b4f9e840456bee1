package com.pridadex.ui.main;

import static org.junit.Assert.assertNull;

import com.android.app.muser.domain.User;
import com.walletconnect.ApiService;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.JsonHelper;
import com.walletconnect.RequestError;
import com.walletconnect.ResponseCallback;
import com.walletconnect.jp;
import com.walletconnect.qe5;

import org.json.JSONObject;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.UserRoutes;

/**
 * Signs a user in through the app's own login (the code the stand-in mails), as the tabs' tests
 * need a session for their requests.
 */
public final class TabsTestSupport {

    public static final class Result<T> implements ResponseCallback<T> {
        public RequestError error;
        public T value;
        public boolean done;

        @Override
        public void onResult(RequestError error, T result) {
            this.error = error;
            this.value = result;
            this.done = true;
        }

        public Result<T> await() throws InterruptedException {
            StandInRule.await(() -> done);
            return this;
        }
    }

    public static Accounts.Account signIn(StandInRule standIn, String email) throws Exception {
        JSONObject params = new JSONObject();
        JsonHelper.put(params, "account_id", email);
        JsonHelper.put(params, "account_type", "email");
        Result<Boolean> sent = new Result<>();
        new qe5().getService().sendCode(ApiService.postJson(params)).enqueue(new CallbackAdapter<>(sent, jp.a));
        assertNull(sent.await().error);
        Result<User> login = new Result<>();
        new qe5().login(email, standIn.area(UserRoutes.class).sentCode(email), login);
        assertNull(login.await().error);
        return standIn.server.accounts.byEmail(email);
    }
}
