/*
 * Abstract renderer for declarations and types, plus a builder that turns an option-setting
 * callback into a DescriptorRenderer. When the class is first initialized it runs each of the ten
 * option presets through RendererBuilder.build and keeps two of the results as constants. build
 * creates an OptionsBuilder, lets the callback change it, locks it and hands it to
 * DescriptorRenderer. ParameterListRenderer splits writing a parameter list into opening,
 * per-parameter, separator and closing calls on one StringBuilder.
 */
package com.walletconnect;

public abstract class TextRenderer {
    /**
     * Built from ExceptAnnotationsOptions, which sets only the ALL_EXCEPT_ANNOTATIONS modifier
     * policy.
     */
    public static final DescriptorRenderer EXCEPT_ANNOTATIONS;
    public static final DescriptorRenderer WITH_MODIFIERS;

    static {
        // Every preset is built here in this order, but only EXCEPT_ANNOTATIONS and WITH_MODIFIERS
        // are stored; the other renderers are discarded once constructed.
        RendererBuilder.build(MinimalOptions.INSTANCE);
        RendererBuilder.build(BasicOptions.INSTANCE);
        RendererBuilder.build(ExtendedOptions.INSTANCE);
        RendererBuilder.build(AnnotatedOptions.INSTANCE);
        RendererBuilder.build(NoneOptions.INSTANCE);
        EXCEPT_ANNOTATIONS = RendererBuilder.build(ExceptAnnotationsOptions.INSTANCE);
        RendererBuilder.build(AllAnnotationsOptions.INSTANCE);
        RendererBuilder.build(ParameterOptions.INSTANCE);
        WITH_MODIFIERS = RendererBuilder.build(FullOptions.INSTANCE);
        RendererBuilder.build(HtmlOptions.INSTANCE);
    }

    public static final class RendererBuilder {
        /**
         * A new OptionsBuilder is made on each call, so presets never share option state. The
         * callback's own return value is ignored.
         */
        public static DescriptorRenderer build(Function1 changeOptions) {
            Intrinsics.checkNotNullParameter(changeOptions, "changeOptions");
            OptionsBuilder optionsBuilder = new OptionsBuilder();
            changeOptions.invoke(optionsBuilder);
            // options can no longer be changed once the renderer is built
            optionsBuilder.locked = true;
            return new DescriptorRenderer(optionsBuilder);
        }
    }

    public abstract String renderDeclaration(Declaration declaration, ContainingDeclaration containingDeclaration);

    public abstract String renderFlexibleType(KotlinType kotlinType);

    public abstract String renderNameWithType(String name, String type, BuiltIns builtIns);

    public abstract String renderType(Type type);

    public abstract String renderTypeConstructor(Name name, boolean flag);

    public abstract String renderTypeParameter(TypeDescriptor typeDescriptor);

    /**
     * Renders a declaration with a null containing declaration.
     */
    public static String render(TextRenderer textRenderer, Declaration declaration) {
        return textRenderer.renderDeclaration(declaration, null);
    }

    public interface ParameterListRenderer {
        void appendClosing(StringBuilder sb);

        void appendOpening(StringBuilder sb);

        void appendParameter(ValueParameter valueParameter, StringBuilder sb);

        void appendSeparator(ValueParameter valueParameter, int index, int count, StringBuilder sb);

        /**
         * Writes "(" and ")" around the list, and ", " after each parameter except the last.
         */
        public static final class DefaultParameterListRenderer implements ParameterListRenderer {
            public static final DefaultParameterListRenderer INSTANCE = new DefaultParameterListRenderer();

            @Override
            public final void appendOpening(StringBuilder sb) {
                Intrinsics.checkNotNullParameter(sb, "builder");
                sb.append("(");
            }

            @Override
            public final void appendParameter(ValueParameter parameter, StringBuilder sb) {
                Intrinsics.checkNotNullParameter(parameter, "parameter");
                Intrinsics.checkNotNullParameter(sb, "builder");
            }

            @Override
            public final void appendClosing(StringBuilder sb) {
                Intrinsics.checkNotNullParameter(sb, "builder");
                sb.append(")");
            }

            @Override
            public final void appendSeparator(ValueParameter parameter, int index, int count, StringBuilder sb) {
                Intrinsics.checkNotNullParameter(sb, "builder");
                // With a count of 3, indexes 0 and 1 append ", " and index 2 appends nothing.
                if (index != count - 1) {
                    sb.append(", ");
                }
            }
        }
    }
}
