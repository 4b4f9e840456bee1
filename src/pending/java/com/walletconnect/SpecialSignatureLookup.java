/*
 * One-argument function used as a shared predicate. It computes the signature of an Annotated
 * value and answers whether ProviderMap.specialSignatures contains it; any other argument type
 * throws ClassCastException.
 */
package com.walletconnect;

public final class SpecialSignatureLookup extends FunctionReferenceImpl implements Function1 {
    public static final SpecialSignatureLookup INSTANCE = new SpecialSignatureLookup();

    public SpecialSignatureLookup() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Annotated it = (Annotated) o;
        int signatureIndex = SpecialBuiltinsKt.SIGNATURE_INDEX;
        String signature = SignatureUtils.computeSignature(it);
        return CollectionUtils.contains(ProviderMap.specialSignatures, signature);
    }
}
