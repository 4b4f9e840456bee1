/*
 * Renders one type argument as text. Reified ones print as "*", invariant ones as the rendered
 * type alone, and the rest as the kind's string form, a space and the rendered type.
 */
package com.walletconnect;

public final class TypeProjectionRenderer extends Lambda implements Function1 {
    public final DescriptorRenderer renderer;

    public TypeProjectionRenderer(DescriptorRenderer renderer) {
        super(1);
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object item) {
        CharSequence text;
        // A null item fails here, with the parameter reported as "it".
        Intrinsics.checkNotNullParameter(((TypeDescriptor)item), "it");
        if(((TypeDescriptor)item).isReified()) {
            return "*";
        }

        KotlinType type = ((TypeDescriptor)item).getType();
        Intrinsics.checkNotNullExpressionValue(type, "it.type");
        String rendered = this.renderer.renderType(type);
        if(((TypeDescriptor)item).getKind() == ProjectionKind.INVARIANT) {
            text = rendered;
        }
        else {
            text = ((Object)((TypeDescriptor)item).getKind()) + " " + rendered;
        }

        return text;
    }
}
