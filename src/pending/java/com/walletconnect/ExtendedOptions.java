/*
 * Renderer preset that applies setDefaults, then the NONE modifier set, then setVerbose, in that
 * order, to the fresh OptionsBuilder from RendererBuilder.build.
 */
package com.walletconnect;

public final class ExtendedOptions extends AbstractLambda implements Function1 {
    public static final ExtendedOptions INSTANCE = new ExtendedOptions();

    public ExtendedOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RendererOptions withOptions = (RendererOptions) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setDefaults();
        withOptions.setModifiers(ModifierSet.NONE);
        withOptions.setVerbose();
        return Unit.INSTANCE;
    }
}
