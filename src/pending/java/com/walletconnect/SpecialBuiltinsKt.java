/*
 * Checks names against ProviderMap.specialNames. findSpecialDescriptor returns null for any other
 * name, and otherwise searches the function's overridden descriptors with SpecialSignatureLookup
 * as the test.
 */
package com.walletconnect;

public final class SpecialBuiltinsKt extends ProviderMap {

    public static final int SIGNATURE_INDEX;

    static {
        SIGNATURE_INDEX = 0;
    }


    public static final boolean isSpecialName(Name name) {
        return ProviderMap.specialNames.contains(name);
    }

    public static final FunctionDescriptor findSpecialDescriptor(FunctionDescriptor functionDescriptor) {
        Name name = functionDescriptor.getName();
        return !isSpecialName(name) ? null : (FunctionDescriptor) DescriptorUtils.findOverridden(functionDescriptor, SpecialSignatureLookup.INSTANCE);
    }
}
