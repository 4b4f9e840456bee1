/*
 * Read-only view over a map from ValueKey to TypeProjection with a fixed allowed flag: isAllowed
 * returns the flag, while isEmpty and getValue delegate to the map.
 */
package com.walletconnect;

import java.util.Map;

public final class AllowedValueMap extends ValueHolderBase {
    public final Map<ValueKey, TypeProjection> valueMap;
    public final boolean allowed;

    public AllowedValueMap(Map<ValueKey, ? extends TypeProjection> map, boolean z) {
        // Wraps the caller's map without copying, so later changes to it show through.
        this.valueMap = (Map<ValueKey, TypeProjection>) map;
        this.allowed = z;
    }

    @Override
    public final boolean isAllowed() {
        return this.allowed;
    }

    @Override
    public final boolean isEmpty() {
        return this.valueMap.isEmpty();
    }

    @Override
    public final TypeProjection getValue(ValueKey valueKey) {
        Intrinsics.f(valueKey, "key");
        // Keys not in the map give null.
        return this.valueMap.get(valueKey);
    }
}
