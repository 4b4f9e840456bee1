/*
 * Combines a keyed set of AEAD primitives into one AEAD primitive. Encryption always uses the
 * set's primary entry and prefixes its output with that entry's identifier. Decryption runs two
 * passes: first over entries whose identifier matches the first 5 bytes, given only the remaining
 * bytes, then over entries stored under an empty identifier, given the whole input. The
 * constructor looks up a monitoring client only when the keyset carries annotations, but both
 * logger fields end up holding the do-nothing logger on every path.
 */
package com.walletconnect;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

public final class AeadWrapper implements PrimitiveSetWrapper {
    /**
     * Shared by all instances; decrypt uses it to note a key whose prefix matched but whose
     * decryption failed.
     */
    public static final Logger logger = Logger.getLogger(AeadWrapper.class.getName());

    public static final class AeadImpl implements AeadPrimitive {
        public final MonitoringClient.Logger decryptionAction;
        public final MonitoringClient.Logger encryptionAction;
        public final KeyPrimitiveSet<AeadPrimitive> keysetHandle;

        public AeadImpl(final KeyPrimitiveSet primitiveSet) {
            this.keysetHandle = primitiveSet;
            // The global monitoring client is consulted only for annotated keysets; when the
            // registry holds none, the do-nothing client is used instead.
            boolean hasAnnotations = !primitiveSet.annotations.entries.isEmpty();
            MonitoringUtil.DoNothingLogger doNothingLogger = MonitoringUtil.DO_NOTHING_LOGGER;
            if (hasAnnotations) {
                MonitoringClient client = MutableMonitoringRegistry.GLOBAL_INSTANCE.monitoringClient.get();
                if (client == null) {
                    client = MutableMonitoringRegistry.DO_NOTHING_CLIENT;
                }
                MonitoringUtil.getMonitoringKeysetInfo(primitiveSet);
                client.createLogger();
                this.encryptionAction = doNothingLogger;
                client.createLogger();
            } else {
                this.encryptionAction = doNothingLogger;
            }
            this.decryptionAction = doNothingLogger;
        }

        @Override
        public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
            MonitoringClient.Logger action = this.encryptionAction;
            KeyPrimitiveSet<AeadPrimitive> primitiveSet = this.keysetHandle;
            try {
                byte[][] parts = new byte[2][];
                KeyPrimitiveSet.Entry<AeadPrimitive> primary = primitiveSet.primary;
                KeyPrimitiveSet.Entry<AeadPrimitive> primary2 = primitiveSet.primary;
                parts[0] = primary.identifier();
                parts[1] = primary2.primitive.encrypt(plaintext, associatedData);
                byte[] ciphertext = CryptoUtils.concatBytes(parts);
                int keyId = primary2.keyId;
                int length = plaintext.length;
                action.getClass();
                return ciphertext;
            } catch (GeneralSecurityException e) {
                action.getClass();
                throw e;
            }
        }

        @Override
        public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
            MonitoringClient.Logger action = this.decryptionAction;
            // Only inputs longer than 5 bytes get the prefix pass; a 5-byte input would leave an
            // empty payload, so it goes straight to the empty-identifier pass.
            if (ciphertext.length > 5) {
                byte[] prefix = Arrays.copyOf(ciphertext, 5);
                byte[] payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                // Each entry registered under this 5-byte identifier is tried in turn, and the
                // first successful decryption is returned.
                for (KeyPrimitiveSet.Entry<AeadPrimitive> entry : this.keysetHandle.getPrimitive(prefix)) {
                    try {
                        byte[] plaintext = entry.primitive.decrypt(payload, associatedData);
                        int length = payload.length;
                        action.getClass();
                        return plaintext;
                    } catch (GeneralSecurityException e) {
                        // A matching key that fails is logged and skipped, so another key with the
                        // same identifier, or the empty-identifier pass, can still succeed.
                        AeadWrapper.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                    }
                }
            }
            // Entries under the empty identifier receive the full input, including its first 5
            // bytes, because their ciphertexts carry no identifier; their failures are swallowed
            // silently.
            for (KeyPrimitiveSet.Entry<AeadPrimitive> entry2 : this.keysetHandle.getPrimitive(EmptyBytes.EMPTY_BYTES)) {
                try {
                    byte[] plaintext2 = entry2.primitive.decrypt(ciphertext, associatedData);
                    action.getClass();
                    return plaintext2;
                } catch (GeneralSecurityException e2) {
                }
            }
            action.getClass();
            // Reached only after every candidate in both passes has failed, or when no candidate
            // exists.
            throw new GeneralSecurityException("decryption failed");
        }
    }

    @Override
    public final Class<AeadPrimitive> getPrimitiveClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Class<AeadPrimitive> getInputPrimitiveClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Object wrap(final KeyPrimitiveSet primitiveSet) {
        return new AeadImpl(primitiveSet);
    }
}
