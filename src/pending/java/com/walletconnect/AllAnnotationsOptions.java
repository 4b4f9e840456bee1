/*
 * Renderer preset callback that only sets the modifier policy to ALL. RendererBuilder.build
 * applies it to a fresh OptionsBuilder and then locks the result.
 */
package com.walletconnect;

public final class AllAnnotationsOptions extends AbstractLambda implements Function1 {
    public static final AllAnnotationsOptions INSTANCE = new AllAnnotationsOptions();

    public AllAnnotationsOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RendererOptions withOptions = (RendererOptions) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setModifiers(ModifierPolicy.ALL);
        return Unit.INSTANCE;
    }
}
