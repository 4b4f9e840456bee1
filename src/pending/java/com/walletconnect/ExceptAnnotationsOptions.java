/*
 * Renderer preset that only sets the ALL_EXCEPT_ANNOTATIONS modifier policy. TextRenderer builds
 * it into the EXCEPT_ANNOTATIONS renderer it keeps as a constant.
 */
package com.walletconnect;

public final class ExceptAnnotationsOptions extends AbstractLambda implements Function1 {
    public static final ExceptAnnotationsOptions INSTANCE = new ExceptAnnotationsOptions();

    public ExceptAnnotationsOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RendererOptions withOptions = (RendererOptions) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setModifiers(ModifierPolicy.ALL_EXCEPT_ANNOTATIONS);
        return Unit.INSTANCE;
    }
}
