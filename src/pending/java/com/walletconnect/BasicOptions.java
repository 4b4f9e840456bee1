/*
 * Renderer preset that resets options with setDefaults and then sets the NONE modifier set. This
 * order makes the modifier choice the last value written.
 */
package com.walletconnect;

public final class BasicOptions extends AbstractLambda implements Function1 {
    public static final BasicOptions INSTANCE = new BasicOptions();

    public BasicOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RendererOptions withOptions = (RendererOptions) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setDefaults();
        withOptions.setModifiers(ModifierSet.NONE);
        return Unit.INSTANCE;
    }
}
