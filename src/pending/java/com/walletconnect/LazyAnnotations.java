/*
 * Zero-argument function that, on each invoke, reads the descriptor's current annotations. It
 * passes them, together with the QualifierDefaults held lazily in context.d, to context.a.q.b and
 * returns that result, so nothing is computed until it is invoked.
 */
package com.walletconnect;

public final class LazyAnnotations extends Lambda implements Function0 {
    public final LazyJavaResolverContext $context;
    public final AnnotatedDeclaration $descriptor;

    public LazyAnnotations(LazyJavaResolverContext context, AnnotatedDeclaration descriptor) {
        super(0);
        this.$context = context;
        this.$descriptor = descriptor;
    }

    @Override // com.walletconnect.Function0
    public final Object invoke() {
        Annotations annotations = this.$descriptor.getAnnotations();
        LazyJavaResolverContext context = this.$context;
        Intrinsics.f(context, "<this>");
        Intrinsics.f(annotations, "additionalAnnotations");
        return context.a.q.b((QualifierDefaults) context.d.getValue(), annotations);
    }
}
