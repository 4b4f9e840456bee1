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
                    .put("ui_lang", uiLang);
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
