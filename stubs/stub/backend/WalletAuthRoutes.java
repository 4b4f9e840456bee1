/*
 * Part of the stand-in backend (see StandInServer): the wallet SDK's sign-in service, which can't be
 * had here (a sign-in service: a plain stand-in that lets the code run). auth.sdk-backend.example
 * stands in for the auth web pages the SDK opens in a browser (WebService.buildUri): the page reads
 * the SDK's encrypted params and hands its result back to the app by a redirect to pn://...#result,
 * encrypted with the same session key. A login (the user gives their email on the page, or the SDK
 * names the account) gives back that user with their wallets: an EVM and a Solana key the stand-in
 * makes for the user at the first login and keeps; a sign request is answered with a real signature
 * made with that key (a transaction to send goes to the stand-in chain, ChainRoutes). Solana answers
 * are base64, as the SDK reads them (ParticleConnectAdapter.verify, DappRequestHandler): the message
 * signature, each signed transaction, and the sent transaction's signature.
 * The account pages (AccountActivity's params name projectUuid) ask the app for its user through its
 * particleAuth interface and show them.
 * api.sdk-backend.example (and api.particle.network, the SDK's other API host) stands in for the
 * auth API: long params parked as a session, the user's security account.
 */
package stub.backend;

import org.bitcoinj.core.Base58;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.StructuredDataEncoder;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class WalletAuthRoutes implements StandInServer.Routes {

    static final String PAGES = "auth.sdk-backend.example";
    static final String API = "api.sdk-backend.example";

    /** A user of the sign-in service, with the keys of their wallets. */
    public static final class User {
        public final String uuid = UUID.randomUUID().toString();
        public final String email;
        public final ECKeyPair evmKey;
        public final Ed25519PrivateKeyParameters solanaKey;
        String token;

        User(String email, SecureRandom random) throws Exception {
            this.email = email;
            this.evmKey = Keys.createEcKeyPair(random);
            this.solanaKey = new Ed25519PrivateKeyParameters(random);
        }

        public String evmAddress() {
            return "0x" + Keys.getAddress(evmKey);
        }

        public String solanaAddress() {
            return Base58.encode(solanaKey.generatePublicKey().getEncoded());
        }

        JSONArray wallets() throws Exception {
            return new JSONArray()
                    .put(new JSONObject().put("chain_name", "evm_chain").put("public_address", evmAddress()).put("uuid", uuid + "-evm"))
                    .put(new JSONObject().put("chain_name", "solana").put("public_address", solanaAddress()).put("uuid", uuid + "-solana"));
        }
    }

    /** The account page: it asks the app for its user (postRequest user_info), whose answer comes back by window.postResponse. */
    private static final String ACCOUNT_PAGE = "<html><body><p id=\"user\"></p><script>"
            + "window.postResponse = function (text) { var user = JSON.parse(text).result;"
            + " document.getElementById('user').textContent = user.email + (user.security_account.has_set_payment_password ? '' : ': no payment password'); };"
            + "particleAuth.postRequest(JSON.stringify({id: '1', method: 'user_info', params: []}));"
            + "</script></body></html>";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byEmail = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    /** Params too long for a url, parked by /auth-sessions under a key. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        server.route(PAGES, "GET", "/", this::page);
        server.route(PAGES, "GET", "/login", this::login);
        server.route(API, "POST", "/auth-sessions", call -> {
            String key = UUID.randomUUID().toString().replace("-", "");
            sessions.put(key, call.body.getString("data"));
            return Reply.json(new JSONObject().put("key", key));
        });
        for (String api : new String[] {API, "api.particle.network"}) {
            server.route(api, "GET", "/apps/{app}/user-simple-info", call -> {
                if (user(call.query("token")) == null) {
                    throw Reply.error(401, 10005, "invalid token");
                }
                return Reply.json(new JSONObject().put("security_account", securityAccount()));
            });
        }
    }

    /** The user of that email, or null before their first login. */
    public User userOf(String email) {
        return byEmail.get(email);
    }

    private User user(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The SDK's params: base64 of the AES-encrypted json, then the 32-character session key. */
    private String[] params(Call call) {
        String params = call.query("params");
        if (params.startsWith("session_key_")) {
            params = sessions.get(params.substring("session_key_".length()));
        }
        return new String[] {params.substring(0, params.length() - 32), params.substring(params.length() - 32)};
    }

    private Reply page(Call call) throws Exception {
        String[] params = params(call);
        JSONObject data = new JSONObject(cipher(Cipher.DECRYPT_MODE, params[1], Base64.getDecoder().decode(params[0])));
        if (data.has("method")) {
            try {
                return back(params[1], sign(call, data));
            } catch (ChainRoutes.RpcError refused) {
                return back(params[1], new JSONObject().put("error", new JSONObject().put("code", refused.code).put("message", refused.getMessage())));
            }
        }
        if (data.has("login_type")) {
            if (data.optString("account").contains("@")) {
                return back(params[1], signIn(data.getString("account")));
            }
            // (the params are base64 and a key: nothing in them needs escaping in html)
            return Reply.page("<html><body><form action=\"/login\" method=\"get\">"
                    + "<input type=\"hidden\" name=\"params\" value=\"" + call.query("params") + "\">"
                    + "Email <input name=\"email\" type=\"email\"> <button>Sign in</button></form></body></html>");
        }
        if (data.has("projectUuid")) {
            return Reply.page(ACCOUNT_PAGE);
        }
        User user = user(data.optString("token"));
        if (user == null) {
            return back(params[1], invalidToken());
        }
        return back(params[1], new JSONObject().put("redirect_type", "wallet").put("wallets", user.wallets()));
    }

    /** The login form's answer. */
    private Reply login(Call call) throws Exception {
        return back(params(call)[1], signIn(call.query("email")));
    }

    private synchronized JSONObject signIn(String email) throws Exception {
        User user = byEmail.get(email);
        if (user == null) {
            user = new User(email, random);
            byEmail.put(email, user);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return new JSONObject().put("redirect_type", "login").put("uuid", user.uuid).put("token", user.token)
                .put("email", email).put("name", email.substring(0, email.indexOf('@')))
                .put("security_account", securityAccount()).put("wallets", user.wallets());
    }

    private static JSONObject securityAccount() throws Exception {
        return new JSONObject().put("has_set_payment_password", false).put("has_set_master_password", false);
    }

    private static JSONObject invalidToken() throws Exception {
        return new JSONObject().put("error", new JSONObject().put("code", 10005).put("message", "invalid token"));
    }

    /** Signs with the user's key of the request's chain (chain_id 101-103: Solana). */
    private JSONObject sign(Call call, JSONObject data) throws Exception {
        User user = user(data.optString("token"));
        if (user == null) {
            return invalidToken();
        }
        long chainId = data.optLong("chain_id", 1);
        String message = data.getString("method").startsWith("eth_signTypedData") && !data.getString("message").startsWith("0x")
                ? Numeric.toHexString(data.getString("message").getBytes(StandardCharsets.UTF_8)) : data.getString("message");
        ChainRoutes chain = call.server.area(ChainRoutes.class);
        String signature;
        switch (data.getString("method")) {
            case "personal_sign":
            case "personal_sign_uniq":
                signature = hex(Sign.signPrefixedMessage(Numeric.hexStringToByteArray(message), user.evmKey));
                break;
            case "eth_sendTransaction":
                signature = chain.sendRawTransaction(chainId, signEvm(chain, chainId, user,
                        new JSONObject(new String(Numeric.hexStringToByteArray(message), StandardCharsets.UTF_8))));
                break;
            case "signMessage":
                signature = base64(ed25519(user, Base58.decode(message)));
                break;
            case "signTransaction":
                signature = base64(signSolana(user, Base58.decode(message)));
                break;
            case "signAllTransactions": {
                JSONArray all = new JSONArray(message);
                JSONArray signed = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    signed.put(base64(signSolana(user, Base58.decode(all.getString(i)))));
                }
                signature = signed.toString();
                break;
            }
            case "signAndSendTransaction":
                signature = base64(Base58.decode(chain.sendSolanaTransaction(chainId, Base58.encode(signSolana(user, Base58.decode(message))))));
                break;
            default:
                if (!data.getString("method").startsWith("eth_signTypedData")) {
                    return new JSONObject().put("error", new JSONObject().put("code", 10001).put("message", "unsupported method"));
                }
                String typed = new String(Numeric.hexStringToByteArray(message), StandardCharsets.UTF_8);
                signature = hex(Sign.signMessage(new StructuredDataEncoder(typed).hashStructuredData(), user.evmKey, false));
        }
        return new JSONObject().put("redirect_type", "sign").put("signature", signature);
    }

    /** An EVM transaction (the SDK's json form) signed with the user's key; the nonce is the chain's next (the SDK leaves it 0x0). */
    private static String signEvm(ChainRoutes chain, long chainId, User user, JSONObject tx) throws Exception {
        if (tx.has("chainId") && !tx.isNull("chainId")) {
            chainId = Numeric.toBigInt(tx.getString("chainId")).longValue();
        }
        // (a field the SDK leaves null is absent)
        BigInteger nonce = tx.isNull("nonce") || tx.getString("nonce").isEmpty() ? BigInteger.ZERO : Numeric.toBigInt(tx.getString("nonce"));
        nonce = nonce.max(chain.nonce(chainId, user.evmAddress()));
        BigInteger value = Numeric.toBigInt(tx.isNull("value") || tx.getString("value").isEmpty() ? "0x0" : tx.getString("value"));
        String data = tx.isNull("data") || tx.getString("data").isEmpty() ? "0x" : tx.getString("data");
        BigInteger gas = tx.isNull("gasLimit") ? ChainRoutes.intrinsicGas(Numeric.hexStringToByteArray(data)) : Numeric.toBigInt(tx.getString("gasLimit"));
        RawTransaction raw = tx.has("maxFeePerGas")
                ? RawTransaction.createTransaction(chainId, nonce, gas, tx.getString("to"), value, data,
                fee(tx, "maxPriorityFeePerGas"), fee(tx, "maxFeePerGas"))
                : RawTransaction.createTransaction(nonce, fee(tx, "gasPrice"), gas, tx.getString("to"), value, data);
        return Numeric.toHexString(TransactionEncoder.signMessage(raw, chainId, Credentials.create(user.evmKey)));
    }

    /** A fee of the transaction; one a DApp left out (null) the page fills with the chain's gas price (a missing gas limit with the estimate). */
    private static BigInteger fee(JSONObject tx, String key) throws Exception {
        return tx.isNull(key) || tx.getString(key).isEmpty() ? ChainRoutes.GAS_PRICE : Numeric.toBigInt(tx.getString(key));
    }

    /** A Solana transaction (wire form) with the user's signature put in their signer slot. */
    private static byte[] signSolana(User user, byte[] wire) throws Exception {
        int signatures = wire[0] & 0xff;
        int message = 1 + 64 * signatures;
        byte[] own = user.solanaKey.generatePublicKey().getEncoded();
        int required = wire[message] & 0xff;
        for (int i = 0; i < required; i++) {
            int key = message + 4 + 32 * i;
            if (Arrays.equals(Arrays.copyOfRange(wire, key, key + 32), own)) {
                byte[] signed = wire.clone();
                System.arraycopy(ed25519(user, Arrays.copyOfRange(wire, message, wire.length)), 0, signed, 1 + 64 * i, 64);
                return signed;
            }
        }
        throw new IllegalArgumentException("the transaction asks no signature of this wallet");
    }

    private static byte[] ed25519(User user, byte[] message) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, user.solanaKey);
        signer.update(message, 0, message.length);
        return signer.generateSignature();
    }

    private static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static String hex(Sign.SignatureData signature) {
        byte[] all = new byte[65];
        System.arraycopy(signature.getR(), 0, all, 0, 32);
        System.arraycopy(signature.getS(), 0, all, 32, 32);
        all[64] = signature.getV()[0];
        return Numeric.toHexString(all);
    }

    /** Sends the app back the page's result: pn://...#base64(AES(result)). */
    private static Reply back(String key, JSONObject result) throws Exception {
        byte[] encrypted = Base64.getDecoder().decode(cipher(Cipher.ENCRYPT_MODE, key, result.toString().getBytes(StandardCharsets.UTF_8)));
        return Reply.redirect("pn://" + PAGES + "/#" + Base64.getEncoder().encodeToString(encrypted));
    }

    /** AES/ECB/PKCS5 with the session key's bytes (the SDK's CipherUtils): decrypts to text, encrypts to base64. */
    private static String cipher(int mode, String key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] output = cipher.doFinal(input);
        return mode == Cipher.DECRYPT_MODE ? new String(output, StandardCharsets.UTF_8) : Base64.getEncoder().encodeToString(output);
    }
}
