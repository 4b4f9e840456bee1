/*
 * Part of the stand-in backend (see StandInServer): the accounts and sessions all areas share.
 */
package stub.backend;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class Accounts {

    public static final class Account {
        public final long id;
        public final String email;
        public String name;
        public String avatar = "";
        /** The app language the user chose in the settings ("" until then). */
        public String uiLang = "";
        /** The user module's profile; a new user until a profile with a gender is saved. */
        public String gender = "";
        public String country = "";
        public String announcement = "";
        public String address = "";
        public String phone = "";
        public boolean eighteen;
        public boolean newUser = true;
        /** Counted by MemberRoutes (who follows whom). */
        public int followers;
        public int following;
        /** The account whose invite code this one signed up with; null when none. */
        public Account inviter;
        public final String inviteCode;
        /** When the account was created, in seconds. */
        public final long createdAt = System.currentTimeMillis() / 1000;

        Account(long id, String email, String inviteCode) {
            this.id = id;
            this.email = email;
            this.name = email.substring(0, email.indexOf('@') > 0 ? email.indexOf('@') : email.length());
            this.inviteCode = inviteCode;
        }

        /** The user as the app reads it (UserParser). */
        public JSONObject toJson() throws Exception {
            return new JSONObject()
                    .put("id", String.valueOf(id))
                    .put("name", name)
                    .put("avatar", avatar)
                    .put("email", email)
                    .put("account_type", "email")
                    .put("display_id", String.valueOf(id))
                    .put("ui_lang", uiLang)
                    .put("gender", gender)
                    .put("country", country)
                    .put("announcement", announcement)
                    .put("address", address)
                    .put("phone", phone)
                    .put("eighteen", eighteen)
                    .put("is_new_user", newUser)
                    .put("followers_count", followers)
                    .put("following_count", following);
        }
    }

    private final AtomicLong nextId = new AtomicLong(10001);
    private final Map<String, Account> byEmail = new LinkedHashMap<>();
    private final Map<String, Account> sessions = new LinkedHashMap<>();

    public synchronized Account byEmail(String email) {
        return byEmail.get(email);
    }

    public synchronized Account byInviteCode(String code) {
        for (Account account : byEmail.values()) {
            if (account.inviteCode.equalsIgnoreCase(code)) {
                return account;
            }
        }
        return null;
    }

    /** Every account, in the order they were created. */
    public synchronized List<Account> all() {
        return new ArrayList<>(byEmail.values());
    }

    public synchronized Account create(String email) {
        long id = nextId.getAndIncrement();
        Account account = new Account(id, email, Long.toString(id * 7919L, 36).toUpperCase());
        byEmail.put(email, account);
        return account;
    }

    /** Opens a session and returns its token. */
    public synchronized String openSession(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        return token;
    }

    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    public synchronized Account bySession(String token) {
        return sessions.get(token);
    }
}
