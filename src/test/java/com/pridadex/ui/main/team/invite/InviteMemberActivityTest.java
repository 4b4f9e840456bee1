package com.pridadex.ui.main.team.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.meta.avive.R;
import com.tencent.mmkv.MMKV;
import com.walletconnect.ApiService;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.JsonHelper;
import com.walletconnect.RequestError;
import com.walletconnect.ResponseCallback;
import com.walletconnect.jp;
import com.walletconnect.qe5;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StandInRule;
import stub.backend.UserRoutes;

@RunWith(RobolectricTestRunner.class)
public class InviteMemberActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private static final String EMAIL = "ann@example.org";

    static final class Result<T> implements ResponseCallback<T> {
        RequestError error;
        boolean done;

        @Override
        public void onResult(RequestError error, T result) {
            this.error = error;
            this.done = true;
        }
    }

    private void signIn() throws Exception {
        JSONObject params = new JSONObject();
        JsonHelper.put(params, "account_id", EMAIL);
        JsonHelper.put(params, "account_type", "email");
        Result<Boolean> sent = new Result<>();
        new qe5().getService().sendCode(ApiService.postJson(params)).enqueue(new CallbackAdapter<>(sent, jp.a));
        StandInRule.await(() -> sent.done);
        Result<Object> login = new Result<>();
        new qe5().login(EMAIL, standIn.area(UserRoutes.class).sentCode(EMAIL), login::onResult);
        StandInRule.await(() -> login.done);
        assertNull(login.error);
    }

    private static TextView codeView(InviteMemberActivity activity) {
        return activity.findViewById(R.id.invite_code_tv);
    }

    @Test
    public void showsTheUsersInviteCodeFromTheServerKeepsItForTheNextVisitAndCopiesIt() throws Exception {
        signIn();
        String code = standIn.server.accounts.byEmail(EMAIL).inviteCode;

        InviteMemberActivity first = Robolectric.buildActivity(InviteMemberActivity.class).setup().get();
        StandInRule.await(() -> codeView(first).getText().length() > 0);
        assertEquals(code, codeView(first).getText().toString());
        assertEquals("https://m.service.example/invite?code=" + code,
                ((TextView) first.findViewById(R.id.invite_link_tv)).getText().toString());

        first.findViewById(R.id.code_wrapper).performClick();
        ClipboardManager clipboard = (ClipboardManager) first.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The next visit shows the kept code at once, before the refresh answers.
        assertEquals(code, MMKV.defaultMMKV().decodeString("avive_ivtc_key", ""));
        InviteMemberActivity second = Robolectric.buildActivity(InviteMemberActivity.class).setup().get();
        assertEquals(code, codeView(second).getText().toString());
    }
}
