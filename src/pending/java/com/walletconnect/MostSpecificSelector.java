/*
 * Shared one-argument function that casts its argument to KeyRef, passes it to Intrinsics.f and
 * returns the same object; a non-KeyRef argument throws ClassCastException.
 */
package com.walletconnect;

public final class MostSpecificSelector extends Lambda implements Function1 {

    public static final MostSpecificSelector INSTANCE = new MostSpecificSelector();

    public MostSpecificSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object managed) {
        KeyRef selectMostSpecificInEachOverridableGroup = (KeyRef) managed;
        Intrinsics.f(selectMostSpecificInEachOverridableGroup, "$this$selectMostSpecificInEachOverridableGroup");
        return selectMostSpecificInEachOverridableGroup;
    }

}
