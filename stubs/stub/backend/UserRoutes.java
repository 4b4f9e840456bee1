/*
 * Part of the stand-in backend (see StandInServer): the user endpoints of the data area. A sign-in
 * code is made per email when the app asks for one ("sent" by mail: sentCode reads it) and is good
 * for one sign-in; login and register open a session whose token the app then sends. The daily
 * check-in counts the days in a row a user checked in.
 */
package stub.backend;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

public final class UserRoutes implements StandInServer.Routes {

    /** The app shows R.string.invalid_code for this code. */
    public static final int INVALID_CODE = 300007;
    /** The app shows R.string.invalid_invite for this code. */
    public static final int INVALID_INVITE = 300008;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    /** Per account: the last day it checked in and how many days in a row. */
    private final Map<Long, LocalDate> lastCheckIn = new HashMap<>();
    private final Map<Long, Integer> checkInDays = new HashMap<>();

    /** The last code mailed to that address and not used yet, or null. */
    public synchronized String sentCode(String email) {
        return codes.get(email);
    }

    @Override
    public void register(StandInServer server) {
        server.route("POST", "/v1/user/send_code/", call -> {
            String email = call.body.optString("account_id");
            if (!email.contains("@")) {
                throw Reply.error(300001, "invalid email");
            }
            synchronized (this) {
                codes.put(email, String.format("%06d", random.nextInt(1000000)));
            }
            return Reply.ok(null);
        });
        server.route("POST", "/v1/user/login/", call -> signIn(call, null));
        server.route("POST", "/v1/user/register/", call -> signIn(call, call.body.optString("invite_code")));
        server.route("POST", "/v1/user/logout/", call -> {
            call.requireUser();
            call.server.accounts.closeSession(call.header("Authorization").substring(4));
            return Reply.ok(null);
        });
        server.route("POST", "/v1/mint/check_in/", call -> {
            Accounts.Account account = call.requireUser();
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            synchronized (this) {
                LocalDate last = lastCheckIn.get(account.id);
                boolean first = !today.equals(last);
                if (first) {
                    int days = today.minusDays(1).equals(last) ? checkInDays.getOrDefault(account.id, 0) + 1 : 1;
                    checkInDays.put(account.id, days);
                    lastCheckIn.put(account.id, today);
                }
                return Reply.ok(new JSONObject()
                        .put("first_today", first)
                        .put("days", checkInDays.get(account.id)));
            }
        });
        server.route("GET", "/v1/user/info/", call -> Reply.ok(call.requireUser().toJson()));
        server.route("POST", "/v1/user/info/", call -> {
            Accounts.Account account = call.requireUser();
            String name = call.body.optString("name");
            if (call.body.has("name") && name.trim().isEmpty()) {
                throw Reply.error(300777, "name must not be empty");
            }
            if (!name.isEmpty()) {
                account.name = name;
            }
            if (call.body.has("avatar")) {
                account.avatar = call.body.optString("avatar");
            }
            if (call.body.has("ui_lang")) {
                account.uiLang = call.body.optString("ui_lang");
            }
            MemberRoutes.updateProfile(account, call.body);
            return Reply.ok(account.toJson());
        });
        server.route("GET", "/v1/user/invitation_code/", call -> {
            Accounts.Account account = call.requireUser();
            return Reply.ok(new JSONObject()
                    .put("invitation_code", account.inviteCode)
                    .put("invitation_link", "https://m.service.example/invite?code=" + account.inviteCode));
        });
    }

    /**
     * Checks the code (used up on success), creates the account on its first sign-in, binds the
     * invite code if one is given, and opens a session.
     */
    private Reply signIn(Call call, String inviteCode) throws Exception {
        String email = call.body.optString("account_id");
        String code = call.body.optString("account_credentials");
        synchronized (this) {
            if (code.isEmpty() || !code.equals(codes.get(email))) {
                throw Reply.error(INVALID_CODE, "invalid code");
            }
        }
        Accounts accounts = call.server.accounts;
        Accounts.Account inviter = null;
        if (inviteCode != null) {
            inviter = accounts.byInviteCode(inviteCode);
            if (inviter == null) {
                throw Reply.error(INVALID_INVITE, "invalid invite code");
            }
        }
        synchronized (this) {
            codes.remove(email);
        }
        Accounts.Account account = accounts.byEmail(email);
        boolean first = account == null;
        if (first) {
            account = accounts.create(email);
        }
        if (inviter != null && account.inviter == null && inviter != account) {
            account.inviter = inviter;
        }
        return Reply.ok(new JSONObject()
                .put("token", accounts.openSession(account))
                .put("is_first", first)
                .put("user", account.toJson()));
    }
}
