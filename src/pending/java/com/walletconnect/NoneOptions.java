/*
 * Renderer preset with the most settings of the ten. After setDefaults it sets the NONE modifier
 * set, annotation filter and visibility filter, then calls five more no-argument setters on the
 * OptionsBuilder that RendererBuilder.build locks afterwards.
 */
package com.walletconnect;

public final class NoneOptions extends AbstractLambda implements Function1 {
    public static final NoneOptions INSTANCE = new NoneOptions();

    public NoneOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RendererOptions withOptions = (RendererOptions) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setDefaults();
        withOptions.setModifiers(ModifierSet.NONE);
        withOptions.setAnnotationFilter(AnnotationFilter.NONE.INSTANCE);
        withOptions.setNormalizeNames();
        withOptions.setVisibilityFilter(Visibility.NONE);
        withOptions.setIncludeEmpty();
        withOptions.setIncludeSuper();
        withOptions.setVerbose();
        withOptions.setRenderPrimaryConstructor();
        return Unit.INSTANCE;
    }
}
