/*
 * Part of the stand-in backend (see StandInServer): the auth-core API of the wallet SDK's AuthCore
 * session (a sign-in service, which can't be had here: a plain stand-in that lets the code run), at
 * api.sdk-backend.example. A host app signs its user in with its own JWT (/login_thirdparty): the
 * JWT's subject ("sub" of its payload) names the user, made at their first login with an EVM and a
 * Solana wallet still to be created, and a Cognito identity with its own KMS key (AwsKeyServices).
 * Later calls carry the session token it gave ("Authorization: Bearer ..."): /users/{uuid} gives
 * the user back, /wallets/users/{uuid} stores what the SDK posts of the wallets (their addresses,
 * encrypted key shares, how they are encrypted: encrypted_type 2 means under a master password),
 * /login_cognito gives new Cognito credentials, /fast_logout ends the session. The payment password
 * is set on the account's security web page (not in the app): the test sets it as that page would
 * (setPaymentPassword); /security/payments/verify (also at api.particle.network, where the MPC
 * stand-in asks it before signing: MPCNative) takes the SDK's hash of it, sha256(uuid + password),
 * or a payment token it gave, and gives a payment token; a user with none set has nothing to check.
 * An error answers the SDK's error json (error_code, message: its ServerError).
 */
package stub.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import org.web3j.utils.Numeric;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthCoreRoutes implements StandInServer.Routes {

    /** A user of the auth-core service, as the API answers it (UserData's fields). */
    public static final class User {
        public final JSONObject data = new JSONObject();
        volatile String paymentPassword;
        final Set<String> paymentTokens = ConcurrentHashMap.newKeySet();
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
        for (String host : new String[] {api, "api.particle.network"}) {
            server.route(host, "POST", "/security/payments/verify", this::verifyPayment);
        }
        server.route(api, "POST", "/fast_logout", call -> {
            byToken.remove(bearer(call));
            return Reply.json(new JSONObject().put("success", true));
        });
    }

    /** The user a host's JWT of that subject signs in, or null before their first login. */
    public User userOf(String subject) {
        return bySubject.get(subject);
    }

    /** What the security page does when the user sets a payment password. */
    public void setPaymentPassword(String subject, String password) throws Exception {
        User user = bySubject.get(subject);
        synchronized (user) {
            String hash = Numeric.toHexStringNoPrefix(MessageDigest.getInstance("SHA-256")
                    .digest((user.data.getString("uuid") + password).getBytes(StandardCharsets.UTF_8)));
            user.data.getJSONObject("security_account").put("has_set_payment_password", true)
                    .put("payment_password_updated_at", String.valueOf(System.currentTimeMillis()));
            user.paymentPassword = hash;
        }
    }

    private Reply verifyPayment(Call call) throws Exception {
        User user = user(call);
        String password = call.body.getString("password");
        if (user.paymentPassword != null && !password.equals(user.paymentPassword) && !user.paymentTokens.contains(password)) {
            throw error(400, 40004, "payment password is wrong");
        }
        String token = UUID.randomUUID().toString();
        user.paymentTokens.add(token);
        return Reply.json(new JSONObject().put("payment_token", token));
    }

    private Reply login(Call call) throws Exception {
        String subject;
        try {
            String[] jwt = call.body.getString("thirdparty_code").split("\\.");
            subject = new JSONObject(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getString("sub");
        } catch (Exception e) {
            throw error(401, 40001, "invalid jwt");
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

    private static Reply error(int status, int code, String message) throws Exception {
        return new Reply(status, new JSONObject().put("error_code", code).put("message", message));
    }

    /** The user of the request's session; the uuid in the path, where there is one, must be theirs. */
    private User user(Call call) throws Exception {
        User user = byToken.get(bearer(call));
        if (user == null || (call.path("uuid") != null && !call.path("uuid").equals(user.data.getString("uuid")))) {
            throw error(401, 10005, "invalid token");
        }
        return user;
    }

    private static String bearer(Call call) {
        String auth = String.valueOf(call.header("Authorization"));
        return auth.startsWith("Bearer ") ? auth.substring(7) : "";
    }
}
