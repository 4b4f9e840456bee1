/*
 * Renderer preset that turns on debug mode and sets the ALL annotation filter and the ALL modifier
 * policy. TextRenderer keeps the renderer built from it as WITH_MODIFIERS.
 */
package com.walletconnect;

public final class FullOptions extends AbstractLambda implements Function1 {
    public static final FullOptions INSTANCE = new FullOptions();

    public FullOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RendererOptions withOptions = (RendererOptions) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setDebugMode();
        withOptions.setAnnotationFilter(AnnotationFilter.ALL.INSTANCE);
        withOptions.setModifiers(ModifierPolicy.ALL);
        return Unit.INSTANCE;
    }
}
