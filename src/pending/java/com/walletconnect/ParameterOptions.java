/*
 * Renderer preset that only sets the NONE annotation filter and the ONLY_NON_SYNTHESIZED
 * visibility filter. Unlike AnnotatedOptions, it leaves the modifier setting untouched.
 */
package com.walletconnect;

public final class ParameterOptions extends AbstractLambda implements Function1 {
    public static final ParameterOptions INSTANCE = new ParameterOptions();

    public ParameterOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RendererOptions withOptions = (RendererOptions) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setAnnotationFilter(AnnotationFilter.NONE.INSTANCE);
        withOptions.setVisibilityFilter(Visibility.ONLY_NON_SYNTHESIZED);
        return Unit.INSTANCE;
    }
}
