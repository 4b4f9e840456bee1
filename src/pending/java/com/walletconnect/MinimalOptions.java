/*
 * Renderer preset that only calls setDefaults on the fresh OptionsBuilder. TextRenderer builds it
 * first in its static initializer.
 */
package com.walletconnect;

public final class MinimalOptions extends AbstractLambda implements Function1 {
    public static final MinimalOptions INSTANCE = new MinimalOptions();

    public MinimalOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RendererOptions withOptions = (RendererOptions) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setDefaults();
        return Unit.INSTANCE;
    }
}
