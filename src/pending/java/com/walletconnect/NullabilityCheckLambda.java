/*
 * One-argument function that decides whether an annotation gives true during nullability
 * extraction. It returns true for an enabled SwitchableAnnotation and for a SourceAnnotation with
 * h set. Any other SourceAnnotation gives true only when the analyzer's containerApplicabilityType
 * is TYPE_PARAMETER_BOUNDS, and every other annotation gives false.
 */
package com.walletconnect;

public final class NullabilityCheckLambda extends AbstractLambda implements Function1 {
    public final NullabilityAnalyzer<Object> context;

    public NullabilityCheckLambda(NullabilityAnalyzer<Object> analyzer) {
        super(1);
        this.context = analyzer;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.f(obj, "$this$extractNullability");
        // The stored analyzer must be a TypeNullabilityAnalyzer, or this cast throws
        // ClassCastException.
        TypeNullabilityAnalyzer nullabilityAnalyzer = (TypeNullabilityAnalyzer) (Object) this.context;
        AnnotationInfo annotation = (AnnotationInfo) obj;
        boolean z = true;
        // An enabled SwitchableAnnotation short-circuits to true. A disabled one falls through to
        // the checks below.
        if (annotation instanceof SwitchableAnnotation) {
            SwitchableAnnotation switchable = (SwitchableAnnotation) annotation;
            if (switchable.isEnabled()) {
                return Boolean.TRUE;
            }
        }
        if (annotation instanceof SourceAnnotation) {
            nullabilityAnalyzer.containerContext.a.t.c();
            if (((SourceAnnotation) annotation).h) {
                return Boolean.TRUE;
            }
            if (nullabilityAnalyzer.containerApplicabilityType != ApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                z = false;
            }
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
