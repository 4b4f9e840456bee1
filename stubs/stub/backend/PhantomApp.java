package stub.backend;

import android.net.Uri;

import org.bitcoinj.core.Base58;
import org.json.JSONArray;
import org.json.JSONObject;
import org.p2p.solanaj.utils.TweetNaclFast;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Phantom wallet app (a host program, not rebuilt). It answers the deep links
 * https://phantom.app/ul/v1/&lt;method&gt; that the Phantom adapter opens with the Uri its redirect
 * opens: data boxed with NaCl (X25519 + XSalsa20-Poly1305, the TweetNaclFast on the classpath)
 * between its own encryption key and the DApp's. Its wallet is an ed25519 key made here; a session
 * it gave on connect must come back inside each later payload. signAndSendTransaction hands the
 * signed transaction to the chain stand-in.
 */
public final class PhantomApp {

    private final SecureRandom random = new SecureRandom();
    private final ChainRoutes chain;
    private final long chainId;
    private final byte[] walletSeed = new byte[32];
    private final byte[] encryptionSecret = new byte[32];
    /** By session: the DApp encryption key it was given to. */
    private final Map<String, String> sessions = new HashMap<>();

    public PhantomApp(ChainRoutes chain, long chainId) {
        this.chain = chain;
        this.chainId = chainId;
        random.nextBytes(walletSeed);
        random.nextBytes(encryptionSecret);
    }

    /** The wallet's address (its ed25519 public key, Base58). */
    public String address() {
        return Base58.encode(new org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters(walletSeed, 0).generatePublicKey().getEncoded());
    }

    private String encryptionPublicKey() {
        byte[] key = new byte[32];
        TweetNaclFast.crypto_scalarmult(key, encryptionSecret, TweetNaclFast._9);
        return Base58.encode(key);
    }

    /** Phantom's answer to a deep link: the Uri of its redirect back to the DApp. */
    public Uri answer(Uri link) throws Exception {
        String method = link.getLastPathSegment();
        String dappKey = link.getQueryParameter("dapp_encryption_public_key");
        Uri.Builder redirect = Uri.parse(link.getQueryParameter("redirect_link")).buildUpon();
        byte[] shared = new TweetNaclFast.Box(Base58.decode(dappKey), encryptionSecret).before();
        JSONObject data;
        if ("connect".equals(method)) {
            byte[] session = new byte[32];
            random.nextBytes(session);
            sessions.put(Base58.encode(session), dappKey);
            data = new JSONObject().put("public_key", address()).put("session", Base58.encode(session));
            redirect.appendQueryParameter("phantom_encryption_public_key", encryptionPublicKey());
        } else {
            byte[] opened = new TweetNaclFast.SecretBox(shared).open(Base58.decode(link.getQueryParameter("payload")),
                    Base58.decode(link.getQueryParameter("nonce")));
            if (opened == null) {
                return error(redirect, "the payload does not decrypt");
            }
            JSONObject payload = new JSONObject(new String(opened, StandardCharsets.UTF_8));
            if (!dappKey.equals(sessions.get(payload.optString("session")))) {
                return error(redirect, "unknown session");
            }
            switch (method) {
                case "disconnect":
                    sessions.remove(payload.getString("session"));
                    return redirect.build();
                case "signMessage":
                    data = new JSONObject().put("signature", Base58.encode(sign(Base58.decode(payload.getString("message")))));
                    break;
                case "signTransaction":
                    data = new JSONObject().put("transaction", signTransaction(payload.getString("transaction")));
                    break;
                case "signAllTransactions": {
                    JSONArray all = payload.getJSONArray("transactions");
                    JSONArray signed = new JSONArray();
                    for (int i = 0; i < all.length(); i++) {
                        signed.put(signTransaction(all.getString(i)));
                    }
                    data = new JSONObject().put("transactions", signed);
                    break;
                }
                case "signAndSendTransaction":
                    try {
                        data = new JSONObject().put("signature", chain.sendSolanaTransaction(chainId, signTransaction(payload.getString("transaction"))));
                    } catch (ChainRoutes.RpcError e) {
                        return error(redirect, e.getMessage());
                    }
                    break;
                default:
                    return error(redirect, "unsupported method " + method);
            }
        }
        byte[] nonce = new byte[24];
        random.nextBytes(nonce);
        byte[] box = new TweetNaclFast.SecretBox(shared).box(data.toString().getBytes(StandardCharsets.UTF_8), nonce);
        return redirect.appendQueryParameter("nonce", Base58.encode(nonce)).appendQueryParameter("data", Base58.encode(box)).build();
    }

    private static Uri error(Uri.Builder redirect, String message) {
        return redirect.appendQueryParameter("errorCode", "-32603").appendQueryParameter("errorMessage", message).build();
    }

    private byte[] sign(byte[] message) {
        return new TweetNaclFast.Signature(new byte[0], walletSeed).detached(message);
    }

    /** The wallet's signature in the first slot of a Base58 wire transaction (fewer than 128 slots). */
    private String signTransaction(String wire) {
        byte[] tx = Base58.decode(wire);
        byte[] signature = sign(Arrays.copyOfRange(tx, 1 + 64 * tx[0], tx.length));
        System.arraycopy(signature, 0, tx, 1, 64);
        return Base58.encode(tx);
    }
}
