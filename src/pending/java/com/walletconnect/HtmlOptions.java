/*
 * Renderer preset that switches output to the HTML format and sets the ALL modifier policy,
 * leaving all other options as the fresh OptionsBuilder has them.
 */
package com.walletconnect;

public final class HtmlOptions extends AbstractLambda implements Function1 {
    public static final HtmlOptions INSTANCE = new HtmlOptions();

    public HtmlOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RendererOptions withOptions = (RendererOptions) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setFormat(RenderFormat.HTML);
        withOptions.setModifiers(ModifierPolicy.ALL);
        return Unit.INSTANCE;
    }
}
