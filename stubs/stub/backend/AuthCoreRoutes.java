/*
 * Part of the stand-in backend (see StandInServer): the auth-core API of the wallet SDK's AuthCore
 * session (a sign-in service, which can't be had here: a plain stand-in that lets the code run), at
 * api.sdk-backend.example. A host app signs its user in with its own JWT (/login_thirdparty): the
 * JWT's subject ("sub" of its payload) names the user, made at their first login with an EVM and a
 * Solana wallet still to be created, and a Cognito identity with its own KMS key (AwsKeyServices).
 * Later calls carry the session token it gave ("Authorization: Bearer ..."): /users/{uuid} gives
 * the user back, /wallets/users/{uuid} stores what the SDK posts of the wallets (their addresses,
 * encrypted key shares, how they are encrypted: encrypted_type 2 means under a master password),
 * /login_cognito gives new Cognito credentials, /fast_logout ends the session.
 */
package stub.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthCoreRoutes implements StandInServer.Routes {

    /** A user of the auth-core service, as the API answers it (UserData's fields). */
    public static final class User {
        public final JSONObject data = new JSONObject();
    }

    private final Map<String, User> bySubject = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        String api = WalletAuthRoutes.API;
        server.route(api, "POST", "/login_thirdparty", this::login);
        server.route(api, "GET", "/users/{uuid}", call -> Reply.json(user(call).data));
        server.route(api, "PUT", "/wallets/users/{uuid}", this::updateWallets);
        server.route(api, "POST", "/login_cognito", call -> {
            User user = user(call);
            JSONObject cognito = server.area(AwsKeyServices.class).login(user.data.getJSONObject("cognito_result").getString("identity_id"));
            user.data.put("cognito_result", cognito);
            return Reply.json(cognito);
        });
        server.route(api, "POST", "/fast_logout", call -> {
            byToken.remove(bearer(call));
            return Reply.json(new JSONObject().put("success", true));
        });
    }

    /** The user a host's JWT of that subject signs in, or null before their first login. */
    public User userOf(String subject) {
        return bySubject.get(subject);
    }

    private Reply login(Call call) throws Exception {
        String subject;
        try {
            String[] jwt = call.body.getString("thirdparty_code").split("\\.");
            subject = new JSONObject(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getString("sub");
        } catch (Exception e) {
            throw Reply.error(401, 40001, "invalid jwt");
        }
        User user = bySubject.computeIfAbsent(subject, s -> newUser());
        synchronized (user) {
            String token = UUID.randomUUID().toString();
            byToken.put(token, user);
            user.data.put("token", token);
            String identity = user.data.has("cognito_result") ? user.data.getJSONObject("cognito_result").getString("identity_id") : null;
            user.data.put("cognito_result", server.area(AwsKeyServices.class).login(identity));
            return Reply.json(user.data);
        }
    }

    private User newUser() {
        try {
            User user = new User();
            String uuid = UUID.randomUUID().toString();
            user.data.put("uuid", uuid).put("mac_key", UUID.randomUUID().toString().replace("-", ""))
                    .put("wallets", new JSONArray()
                            .put(wallet(uuid + "-evm", "evm_chain"))
                            .put(wallet(uuid + "-solana", "solana")))
                    .put("security_account", new JSONObject().put("has_set_payment_password", false).put("has_set_master_password", false));
            return user;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject wallet(String uuid, String chain) throws Exception {
        return new JSONObject().put("uuid", uuid).put("chain_name", chain).put("public_address", "").put("encrypted_type", 0);
    }

    private Reply updateWallets(Call call) throws Exception {
        User user = user(call);
        synchronized (user) {
            JSONArray wallets = user.data.getJSONArray("wallets");
            JSONArray updates = call.body.getJSONArray("wallets");
            for (int i = 0; i < updates.length(); i++) {
                JSONObject update = updates.getJSONObject(i);
                for (int j = 0; j < wallets.length(); j++) {
                    JSONObject wallet = wallets.getJSONObject(j);
                    if (wallet.getString("uuid").equals(update.getString("wallet_uuid"))) {
                        wallet.put("encrypted_data", update.getString("encrypted_data"))
                                .put("encrypted_type", call.body.getInt("encrypted_type"))
                                .put("encrypted_kms_data_key", call.body.getString("encrypted_kms_data_key"));
                        if (!update.isNull("public_address") && !update.getString("public_address").isEmpty()) {
                            wallet.put("public_address", update.getString("public_address"));
                        }
                    }
                }
            }
            if (call.body.getInt("encrypted_type") == 2) {
                user.data.getJSONObject("security_account").put("has_set_master_password", true);
            }
        }
        return Reply.json(new JSONObject().put("success", true));
    }

    /** The user of the request's session; the uuid in the path, where there is one, must be theirs. */
    private User user(Call call) throws Exception {
        User user = byToken.get(bearer(call));
        if (user == null || (call.path("uuid") != null && !call.path("uuid").equals(user.data.getString("uuid")))) {
            throw Reply.error(401, 10005, "invalid token");
        }
        return user;
    }

    private static String bearer(Call call) {
        String auth = String.valueOf(call.header("Authorization"));
        return auth.startsWith("Bearer ") ? auth.substring(7) : "";
    }
}
