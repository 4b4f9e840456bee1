/*
 * Part of the stand-in backend (see StandInServer): AWS Cognito identity and AWS KMS, which hold
 * the auth-core wallets' data keys and can't be had here (sign-in and key services: plain
 * stand-ins that let the code run). They speak the AWS JSON protocol the served AWS SDK sends
 * (POST /, the operation in the X-Amz-Target header) at the SDK's own endpoints of region
 * us-east-1 (cognito-identity..., kms..., resolved to this machine like the wallet SDK's hosts).
 * Cognito: GetCredentialsForIdentity gives session credentials for an identity whose login token
 * the auth-core API issued (AuthCoreRoutes). KMS: GenerateDataKey makes a random AES-256 data key
 * and encrypts it under the master key the stand-in holds for the identity's key id (AES-GCM);
 * Decrypt opens such a blob again. A request must carry a session token Cognito gave out for an
 * identity allowed to use that key.
 */
package stub.backend;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AwsKeyServices implements StandInServer.Routes {

    static final String REGION = "us-east-1";
    static final String COGNITO = "cognito-identity." + REGION + ".amazonaws.com";
    static final String KMS = "kms." + REGION + ".amazonaws.com";

    /** A Cognito identity: its current login token and the KMS key it may use. */
    private static final class Identity {
        final String id = REGION + ":" + UUID.randomUUID();
        final String keyId = UUID.randomUUID().toString();
        volatile String idToken;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Identity> identities = new ConcurrentHashMap<>();
    /** The session tokens given out, by the identity they act for. */
    private final Map<String, Identity> sessions = new ConcurrentHashMap<>();
    /** The master keys, by key id; they never leave the stand-in. */
    private final Map<String, byte[]> masterKeys = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        server.route(COGNITO, "POST", "/", this::cognito);
        server.route(KMS, "POST", "/", this::kms);
    }

    /**
     * A new identity with its own KMS key (identity null), or a new login token for the identity
     * given: the credentials the auth-core API hands the SDK (its CognitoResult).
     */
    JSONObject login(String identityId) throws Exception {
        Identity identity = identityId == null ? null : identities.get(identityId);
        if (identity == null) {
            identity = new Identity();
            identities.put(identity.id, identity);
            masterKeys.put(identity.keyId, bytes(32));
        }
        identity.idToken = token();
        return new JSONObject().put("region", REGION).put("identity_id", identity.id)
                .put("id_token", identity.idToken).put("kms_key_id", identity.keyId);
    }

    private Reply cognito(Call call) throws Exception {
        if (!"AWSCognitoIdentityService.GetCredentialsForIdentity".equals(call.header("X-Amz-Target"))) {
            throw awsError("UnknownOperationException", "unknown operation");
        }
        Identity identity = identities.get(call.body.optString("IdentityId"));
        JSONObject logins = call.body.optJSONObject("Logins");
        if (identity == null || logins == null || !identity.idToken.equals(logins.optString("cognito-identity.amazonaws.com"))) {
            throw awsError("NotAuthorizedException", "Invalid login token.");
        }
        String session = token();
        sessions.put(session, identity);
        return Reply.json(new JSONObject().put("IdentityId", identity.id).put("Credentials", new JSONObject()
                .put("AccessKeyId", "ASIA" + token().substring(0, 16).toUpperCase())
                .put("SecretKey", token())
                .put("SessionToken", session)
                .put("Expiration", System.currentTimeMillis() / 1000 + 3600)));
    }

    private Reply kms(Call call) throws Exception {
        Identity identity = sessions.get(String.valueOf(call.header("X-Amz-Security-Token")));
        if (identity == null) {
            throw awsError("UnrecognizedClientException", "The security token included in the request is invalid.");
        }
        String target = String.valueOf(call.header("X-Amz-Target"));
        if (target.equals("TrentService.GenerateDataKey")) {
            String keyId = call.body.optString("KeyId");
            if (!keyId.equals(identity.keyId)) {
                throw awsError("AccessDeniedException", "not allowed to use key " + keyId);
            }
            byte[] dataKey = bytes(32);
            return Reply.json(new JSONObject().put("KeyId", keyId)
                    .put("Plaintext", Base64.getEncoder().encodeToString(dataKey))
                    .put("CiphertextBlob", Base64.getEncoder().encodeToString(seal(keyId, dataKey))));
        }
        if (target.equals("TrentService.Decrypt")) {
            byte[] blob = Base64.getDecoder().decode(call.body.optString("CiphertextBlob"));
            // The blob names its key: a length byte, the key id, the nonce, the sealed key.
            int idLength = blob.length > 0 ? blob[0] & 0xff : 0;
            String keyId = blob.length > 1 + idLength ? new String(blob, 1, idLength, StandardCharsets.UTF_8) : "";
            if (!keyId.equals(identity.keyId)) {
                throw awsError("InvalidCiphertextException", "the ciphertext is not of a key this identity may use");
            }
            byte[] plain;
            try {
                plain = cipher(Cipher.DECRYPT_MODE, keyId, Arrays.copyOfRange(blob, 1 + idLength, 13 + idLength))
                        .doFinal(blob, 13 + idLength, blob.length - 13 - idLength);
            } catch (Exception e) {
                throw awsError("InvalidCiphertextException", "the ciphertext does not open");
            }
            return Reply.json(new JSONObject().put("KeyId", keyId).put("Plaintext", Base64.getEncoder().encodeToString(plain)));
        }
        throw awsError("UnknownOperationException", "unknown operation " + target);
    }

    private byte[] seal(String keyId, byte[] plain) throws Exception {
        byte[] id = keyId.getBytes(StandardCharsets.UTF_8);
        byte[] nonce = bytes(12);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, keyId, nonce).doFinal(plain);
        return ByteBuffer.allocate(1 + id.length + nonce.length + sealed.length)
                .put((byte) id.length).put(id).put(nonce).put(sealed).array();
    }

    private Cipher cipher(int mode, String keyId, byte[] nonce) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(masterKeys.get(keyId), "AES"), new GCMParameterSpec(128, nonce));
        return cipher;
    }

    /** An AWS JSON error: HTTP 400 with its type, as the SDK reads it. */
    private static Reply awsError(String type, String message) throws Exception {
        return new Reply(400, new JSONObject().put("__type", type).put("message", message));
    }

    private byte[] bytes(int n) {
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    private String token() {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(24));
    }
}
