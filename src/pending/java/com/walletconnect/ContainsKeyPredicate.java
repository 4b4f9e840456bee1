/*
 * A one-argument function that null-checks its argument and otherwise ignores it. It answers
 * whether ProviderMap.providers holds the key resolved from the stored keyRef.
 */
package com.walletconnect;

public final class ContainsKeyPredicate extends AbstractLambda implements Function1 {
    public final KeyRef keyRef;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Annotated) obj, "it");
        // The key is resolved on every call, so the answer reflects the map's contents at call
        // time.
        return Boolean.valueOf(ProviderMap.providers.containsKey(FragmentOwnerResolver.resolve(this.keyRef)));
    }

    public ContainsKeyPredicate(KeyRef keyRef) {
        super(1);
        this.keyRef = keyRef;
    }
}
