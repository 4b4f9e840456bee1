/*
 * Covers email-code login against the backend StandInRule serves: a right code opens a stored
 * session, a wrong one is refused, and the API host setting picks the base URL. Result records a
 * callback's error and value and sets done, and await blocks through StandInRule.await until that
 * flag is set. mailCode sends a login code request for the fixed address and reads the code
 * UserRoutes recorded. The first test also checks that the session survives a fresh AppSettings2
 * and that a later invitation-code request succeeds with it.
 */
package com.walletconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.app.muser.domain.User;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StandInRule;
import stub.backend.UserRoutes;

@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private static final String EMAIL = "ann@example.org";

    /**
     * One Result serves one call; the done flag is never reset, so reusing an instance would
     * return at once with the old outcome.
     */
    static final class Result<T> implements ResponseCallback<T> {
        RequestError error;
        T value;
        boolean done;

        @Override
        public void onResult(RequestError error, T result) {
            this.error = error;
            this.value = result;
            this.done = true;
        }

        Result<T> await() throws InterruptedException {
            // Returning this lets a caller wait and read in one expression, as mailCode does with
            // sent.await().error.
            StandInRule.await(() -> done);
            return this;
        }
    }

    /**
     * The three parameters ask for a code for an email account in the login scene; a send error
     * fails the test here, before any login is tried.
     */
    private String mailCode() throws Exception {
        JSONObject params = new JSONObject();
        JsonHelper.put(params, "account_id", EMAIL);
        JsonHelper.put(params, "account_type", "email");
        JsonHelper.put(params, "scene", "login");
        Result<Boolean> sent = new Result<>();
        new UserAccountRepository().getService().sendCode(ApiService.postJson(params)).enqueue(new CallbackAdapter<>(sent, SuccessParser.PARSER));
        assertNull(sent.await().error);
        return standIn.area(UserRoutes.class).sentCode(EMAIL);
    }

    @Test
    public void loginWithTheMailedCodeOpensASessionThatLaterRequestsCarry() throws Exception {
        Result<User> login = new Result<>();
        // mailCode runs before login is called, so the code already exists when the login request
        // is built.
        new UserAccountRepository().login(EMAIL, mailCode(), login);
        login.await();

        assertNull(login.error);
        User current = AppSettings2.instance.getCurrentUser();
        assertTrue(current.isAccountValid());
        assertEquals(login.value.token, current.token);
        assertEquals(EMAIL, current.email);
        // A successful login also sets the IS_FIRST flag in the default preferences.
        assertTrue(DefaultPrefs.mmkv.getBoolean("IS_FIRST", false));
        // The session is stored, so a fresh store (a new process) finds it.
        assertEquals(current.token, new AppSettings2().getCurrentUser().token);

        Result<JSONObject> invite = new Result<>();
        // The invitation-code request goes through the same service after login; a non-empty code
        // in data.invitation_code shows that the request carried the session.
        new UserAccountRepository().getService().getInvitationCode().enqueue(new CallbackAdapter<>(invite, RawJsonParser.PARSER));
        invite.await();
        assertNull(invite.error);
        assertFalse(invite.value.getJSONObject("data").getString("invitation_code").isEmpty());
    }

    @Test
    public void aWrongCodeIsRefusedWith300007AndOpensNoSession() throws Exception {
        String code = mailCode();
        // The wrong code is always different from the mailed one: a mailed 000000 gives 111111,
        // and any other code gives 000000.
        String wrong = "000000".equals(code) ? "111111" : "000000";
        Result<User> login = new Result<>();
        new UserAccountRepository().login(EMAIL, wrong, login);
        login.await();

        // The refusal arrives as a RequestError with status 300007 and reason invalid code, and no
        // user value.
        assertEquals(300007, login.error.statusCode);
        assertEquals("invalid code", login.error.reason);
        assertNull(login.value);
        // After a refused login no valid user is stored.
        assertFalse(AppSettings2.instance.hasValidUser());
    }

    @Test
    public void theApiHostSettingPicksTheBaseUrl() {
        // While the debug preferences hold the API host, the base URL is plain http to the server
        // StandInRule started, ending in a slash.
        assertEquals("http://" + standIn.server.host() + "/", ApiConfig.getBaseUrl());
        // Clearing the debug preferences drops that host setting, so the next read falls back to
        // the built-in https address.
        DebugPrefs.mmkv.clear();
        assertEquals("https://api.service.example/", ApiConfig.getBaseUrl());
    }
}
