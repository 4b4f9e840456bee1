/*
 * Tink key manager for KMS envelope AEAD keys, whose key material stays in a remote KMS. Keys are
 * made through keyFactory: a format is parsed, checked for a KEK URI and a DEK template, then
 * copied into a new key with its version set. AeadFactory later turns a key into an EnvelopeAead,
 * which pairs the DEK template with the remote AEAD fetched from KmsClientRegistry for the key's
 * KEK URI.
 */
package com.walletconnect;

import com.google.crypto.tink.shaded.protobuf.j;
import com.google.crypto.tink.shaded.protobuf.o;
import com.google.crypto.tink.shaded.protobuf.z;

import java.security.GeneralSecurityException;

public final class TinkKmsEnvelopeAeadKeyManager extends KeyTypeManager {

    public static class AeadFactory extends PrimitiveFactory {
        public AeadFactory(Class cls) {
            super(cls);
        }

        @Override
        public final Object getPrimitive(z zVar) throws GeneralSecurityException {
            KmsEnvelopeKeyProto key = (KmsEnvelopeKeyProto) zVar;
            String kekUri = key.getParams().getKekUri();
            // The same KEK URI selects the client from KmsClientRegistry and is then passed to
            // that client's getAead. The lookup is repeated on every getPrimitive call.
            return new EnvelopeAead(key.getParams().getDekTemplate(), KmsClientRegistry.get(kekUri).getAead(kekUri));
        }
    }

    public class KeyFormatFactory extends KeyTypeManager.KeyFactory {
        public KeyFormatFactory(Class cls) {
            super(cls);
        }

        @Override
        public final z createKey(z zVar) {
            KmsEnvelopeKeyFormatProto format = (KmsEnvelopeKeyFormatProto) zVar;
            o.a builder = KmsEnvelopeKeyProto.newBuilder();
            builder.j();
            // applyParams copies the format into the key's params before applyVersion sets the
            // version that validateKey later checks.
            KmsEnvelopeKeyProto.applyParams((KmsEnvelopeKeyProto) builder.b, format);
            builder.j();
            KmsEnvelopeKeyProto.applyVersion((KmsEnvelopeKeyProto) builder.b);
            return (KmsEnvelopeKeyProto) builder.f();
        }

        @Override
        public final z parseKeyFormat(ByteString3 byteString3) {
            return KmsEnvelopeKeyFormatProto.parseFrom(byteString3, j.a());
        }

        @Override
        public final void validateKeyFormat(z zVar) throws GeneralSecurityException {
            KmsEnvelopeKeyFormatProto format = (KmsEnvelopeKeyFormatProto) zVar;
            // Both parts are required, so a format is rejected if its KEK URI is empty or if it
            // has no DEK template.
            if (format.getKekUri().isEmpty() || !format.hasDekTemplate()) {
                throw new GeneralSecurityException("invalid key format: missing KEK URI or DEK template");
            }
        }
    }

    public TinkKmsEnvelopeAeadKeyManager() {
        super(KmsEnvelopeKeyProto.class, new AeadFactory(AeadCipher.class));
    }

    @Override
    public final KeyDataMessage.KeyMaterialType keyMaterialType() {
        return KeyDataMessage.KeyMaterialType.REMOTE;
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override
    public final void validateKey(z zVar) throws GeneralSecurityException {
        VersionValidator.validateVersion(((KmsEnvelopeKeyProto) zVar).getVersion());
    }

    @Override
    public final KeyTypeManager.KeyFactory<KmsEnvelopeKeyFormatProto, KmsEnvelopeKeyProto> keyFactory() {
        return new KeyFormatFactory(KmsEnvelopeKeyFormatProto.class);
    }

    @Override
    public final z parseKey(ByteString3 byteString3) {
        return KmsEnvelopeKeyProto.parseFrom(byteString3, j.a());
    }
}
