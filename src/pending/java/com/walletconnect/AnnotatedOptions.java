/*
 * Renderer preset that sets an empty modifier set, the NONE annotation filter and the
 * ONLY_NON_SYNTHESIZED visibility filter on the fresh OptionsBuilder that RendererBuilder.build
 * passes in.
 */
package com.walletconnect;

public final class AnnotatedOptions extends AbstractLambda implements Function1 {
    public static final AnnotatedOptions INSTANCE = new AnnotatedOptions();

    public AnnotatedOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RendererOptions withOptions = (RendererOptions) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setModifiers(ModifierSet.NONE);
        withOptions.setAnnotationFilter(AnnotationFilter.NONE.INSTANCE);
        withOptions.setVisibilityFilter(Visibility.ONLY_NON_SYNTHESIZED);
        return Unit.INSTANCE;
    }
}
