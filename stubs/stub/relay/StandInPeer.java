/*
 * Stand-in for the far side of a WalletConnect session: a DApp that pairs with the app's wallet, or
 * a wallet that the app's DApp side pairs with. It talks through the relay stand-in (RelayStandIn)
 * with the sign protocol's own encryption, written from the protocol's pieces that BouncyCastle
 * holds (the served sign SDK is a process-wide singleton, already the app's own side): X25519 key
 * agreement, HKDF-SHA256 for the session key, ChaCha20-Poly1305 envelopes (type 0: 0x00, 12-byte
 * nonce, sealed JSON-RPC, base64); a session's topic is the SHA-256 of its key.
 * As a DApp: pair() makes the pairing (its wc: URI) and proposes a session; the wallet's answer
 * (approve: its public key, then wc_sessionSettle on the session topic; or a rejection) is recorded;
 * request(...) sends wc_sessionRequest and waits for the answer; disconnect() sends wc_sessionDelete.
 * As a wallet: join(uri) reads a DApp's pairing URI and answers its proposal with approve(...), then
 * answers its requests with answer(...).
 */
package stub.relay;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.modes.ChaCha20Poly1305;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class StandInPeer {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final RelayStandIn relay;
    private final byte[] privateKey = new byte[32];
    private final byte[] publicKey = new byte[32];
    private final Map<Long, JSONObject> answers = new ConcurrentHashMap<>();
    /** Requests that came in (the settle, a request, a delete, a proposal), in order. */
    public final BlockingQueue<JSONObject> requests = new LinkedBlockingQueue<>();

    private String pairingTopic;
    private byte[] pairingKey;
    private long proposalId;
    private String sessionTopic;
    private byte[] sessionKey;
    /** The session the wallet settled (namespaces with its accounts); null before. */
    public volatile JSONObject settled;
    /** True once the other side sent wc_sessionDelete. */
    public volatile boolean deleted;

    public StandInPeer(RelayStandIn relay) {
        this.relay = relay;
        X25519.generatePrivateKey(RANDOM, privateKey);
        X25519.generatePublicKey(privateKey, 0, publicKey, 0);
    }

    // ---- as a DApp ----

    /** Makes a pairing and proposes a session on it (eip155:1, the given methods); returns the wc: URI. */
    public String pair(String name, String url, String... methods) throws JSONException {
        pairingKey = random(32);
        pairingTopic = hex(random(32));
        long expiry = System.currentTimeMillis() / 1000 + 300;
        relay.attach(pairingTopic, this, (topic, message) -> receive(pairingKey, message, true));
        proposalId = nextId();
        JSONObject namespaces = new JSONObject().put("eip155", new JSONObject()
                .put("chains", new JSONArray().put("eip155:1"))
                .put("methods", new JSONArray(methods))
                .put("events", new JSONArray().put("chainChanged").put("accountsChanged")));
        JSONObject params = new JSONObject()
                .put("relays", new JSONArray().put(new JSONObject().put("protocol", "irn")))
                .put("requiredNamespaces", namespaces)
                .put("optionalNamespaces", new JSONObject())
                .put("proposer", new JSONObject().put("publicKey", hex(publicKey)).put("metadata", new JSONObject()
                        .put("name", name).put("description", name).put("url", url)
                        .put("icons", new JSONArray().put(url + "/icon.png"))))
                .put("expiryTimestamp", expiry);
        send(pairingTopic, pairingKey, call(proposalId, "wc_sessionPropose", params), 1100);
        return "wc:" + pairingTopic + "@2?relay-protocol=irn&symKey=" + hex(pairingKey) + "&expiryTimestamp=" + expiry;
    }

    /** The wallet's answer to the proposal: {"result":{...}} or {"error":{...}}; null if none in time. */
    public JSONObject proposalAnswer(long seconds) throws InterruptedException {
        return await(proposalId, seconds);
    }

    /** Sends a request on the session (chain eip155:1); returns the wallet's answer, null if none in time. */
    public JSONObject request(String method, JSONArray params, long seconds) throws InterruptedException, JSONException {
        long id = nextId();
        JSONObject request = new JSONObject().put("request", new JSONObject().put("method", method).put("params", params))
                .put("chainId", "eip155:1");
        send(sessionTopic, sessionKey, call(id, "wc_sessionRequest", request), 1108);
        return await(id, seconds);
    }

    /** Ends the session from this side. */
    public void disconnect() throws JSONException {
        send(sessionTopic, sessionKey, call(nextId(), "wc_sessionDelete",
                new JSONObject().put("code", 6000).put("message", "User disconnected.")), 1112);
    }

    // ---- as a wallet ----

    /** Reads a DApp's pairing URI and listens on its topic; the proposal lands in requests. */
    public void join(String uri) {
        URI parsed = URI.create(uri.replace("wc:", "wc://"));
        pairingTopic = parsed.getUserInfo();
        for (String pair : parsed.getRawQuery().split("&")) {
            if (pair.startsWith("symKey=")) {
                pairingKey = unhex(pair.substring(7));
            }
        }
        relay.attach(pairingTopic, this, (topic, message) -> receive(pairingKey, message, true));
    }

    /** Approves a proposal with the given accounts (CAIP-10, "eip155:1:0x..."), then settles the session. */
    public void approve(JSONObject proposal, String... accounts) throws JSONException {
        JSONObject params = proposal.getJSONObject("params");
        openSession(unhex(params.getJSONObject("proposer").getString("publicKey")));
        send(pairingTopic, pairingKey, new JSONObject().put("id", proposal.getLong("id")).put("jsonrpc", "2.0")
                .put("result", new JSONObject().put("relay", new JSONObject().put("protocol", "irn"))
                        .put("responderPublicKey", hex(publicKey))), 1101);
        JSONObject required = params.getJSONObject("requiredNamespaces").optJSONObject("eip155");
        JSONObject namespace = new JSONObject().put("chains", new JSONArray().put("eip155:1"))
                .put("accounts", new JSONArray(accounts))
                .put("methods", required != null ? required.getJSONArray("methods") : new JSONArray())
                .put("events", required != null ? required.getJSONArray("events") : new JSONArray());
        JSONObject settle = new JSONObject()
                .put("relay", new JSONObject().put("protocol", "irn"))
                .put("namespaces", new JSONObject().put("eip155", namespace))
                .put("controller", new JSONObject().put("publicKey", hex(publicKey)).put("metadata", new JSONObject()
                        .put("name", "Stand-in wallet").put("description", "Stand-in wallet")
                        .put("url", "https://wallet.example").put("icons", new JSONArray())))
                .put("expiry", System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
        send(sessionTopic, sessionKey, call(nextId(), "wc_sessionSettle", settle), 1102);
    }

    /** Answers a request that came in with a result. */
    public void answer(JSONObject request, Object result) throws JSONException {
        send(sessionTopic, sessionKey, new JSONObject().put("id", request.getLong("id")).put("jsonrpc", "2.0")
                .put("result", result), 1109);
    }

    /** The next request that came in (a proposal, a session request, a delete), null if none in time. */
    public JSONObject nextRequest(long seconds) throws InterruptedException {
        return requests.poll(seconds, TimeUnit.SECONDS);
    }

    // ---- the protocol ----

    private void openSession(byte[] peerPublicKey) {
        byte[] shared = new byte[32];
        X25519.calculateAgreement(privateKey, 0, peerPublicKey, 0, shared, 0);
        HKDFBytesGenerator hkdf = new HKDFBytesGenerator(new SHA256Digest());
        hkdf.init(new HKDFParameters(shared, new byte[0], new byte[0]));
        byte[] key = new byte[32];
        hkdf.generateBytes(key, 0, 32);
        sessionKey = key;
        sessionTopic = hex(sha256(key));
        relay.attach(sessionTopic, this, (topic, message) -> receive(sessionKey, message, false));
    }

    private synchronized void receive(byte[] key, String message, boolean onPairing) {
        try {
            take(key, message, onPairing);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void take(byte[] key, String message, boolean onPairing) throws JSONException {
        JSONObject rpc;
        try {
            rpc = new JSONObject(open(key, message));
        } catch (Exception notOurs) {
            return;
        }
        if (!rpc.has("method")) {
            long id = rpc.getLong("id");
            if (onPairing && id == proposalId && rpc.has("result")) {
                openSession(unhex(rpc.getJSONObject("result").getString("responderPublicKey")));
            }
            answers.put(id, rpc);
            synchronized (answers) {
                answers.notifyAll();
            }
            return;
        }
        String method = rpc.getString("method");
        if (method.equals("wc_sessionSettle")) {
            settled = rpc.getJSONObject("params");
        } else if (method.equals("wc_sessionDelete")) {
            deleted = true;
        }
        if (!method.equals("wc_sessionPropose") && !method.equals("wc_sessionRequest")) {
            // settle, delete, ping, event, update, extend: acknowledged at once
            send(onPairing ? pairingTopic : sessionTopic, key,
                    new JSONObject().put("id", rpc.getLong("id")).put("jsonrpc", "2.0").put("result", true), 0);
        }
        requests.add(rpc);
    }

    private JSONObject await(long id, long seconds) throws InterruptedException {
        long until = System.currentTimeMillis() + seconds * 1000;
        synchronized (answers) {
            while (!answers.containsKey(id) && System.currentTimeMillis() < until) {
                answers.wait(Math.max(1, until - System.currentTimeMillis()));
            }
        }
        return answers.get(id);
    }

    private void send(String topic, byte[] key, JSONObject rpc, int tag) {
        relay.publish(topic, seal(key, rpc.toString()), tag, 300, this);
    }

    private static JSONObject call(long id, String method, JSONObject params) throws JSONException {
        return new JSONObject().put("id", id).put("jsonrpc", "2.0").put("method", method).put("params", params);
    }

    private static String seal(byte[] key, String text) {
        byte[] nonce = random(12);
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        ChaCha20Poly1305 cipher = new ChaCha20Poly1305();
        cipher.init(true, new AEADParameters(new KeyParameter(key), 128, nonce, null));
        byte[] sealed = new byte[cipher.getOutputSize(plain.length)];
        int n = cipher.processBytes(plain, 0, plain.length, sealed, 0);
        try {
            cipher.doFinal(sealed, n);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        byte[] envelope = new byte[1 + 12 + sealed.length];
        System.arraycopy(nonce, 0, envelope, 1, 12);
        System.arraycopy(sealed, 0, envelope, 13, sealed.length);
        return Base64.getEncoder().encodeToString(envelope);
    }

    private static String open(byte[] key, String message) throws Exception {
        byte[] envelope = Base64.getDecoder().decode(message);
        int start = envelope[0] == 1 ? 33 : 1;
        byte[] nonce = java.util.Arrays.copyOfRange(envelope, start, start + 12);
        ChaCha20Poly1305 cipher = new ChaCha20Poly1305();
        cipher.init(false, new AEADParameters(new KeyParameter(key), 128, nonce, null));
        byte[] plain = new byte[cipher.getOutputSize(envelope.length - start - 12)];
        int n = cipher.processBytes(envelope, start + 12, envelope.length - start - 12, plain, 0);
        n += cipher.doFinal(plain, n);
        return new String(plain, 0, n, StandardCharsets.UTF_8);
    }

    private static long nextId() {
        return System.currentTimeMillis() * 1000 + RANDOM.nextInt(1000);
    }

    private static byte[] random(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static byte[] unhex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
