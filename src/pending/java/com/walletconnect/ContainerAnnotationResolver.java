/*
 * Carries an annotation owner, a resolver context, an applicability type and two flags for the
 * NullabilityAnalyzer base. It also maps a type to the qualified name of its declaring class.
 */
package com.walletconnect;

public final class ContainerAnnotationResolver extends NullabilityAnalyzer<AnnotationEntry> 
{
    public final AnnotationOwner annotation;
    public final boolean allowMissing;
    public final ResolverContext containerContext;
    public final ApplicabilityType containerApplicabilityType;
    public final boolean isFromSupertype;

    public ContainerAnnotationResolver(AnnotationOwner annotation, boolean allowMissing, ResolverContext javaResolverContext, ApplicabilityType annotationQualifierApplicabilityType)
    {
        // The four-argument form sets isFromSupertype to false.
        this(annotation, allowMissing, javaResolverContext, annotationQualifierApplicabilityType, false);
    }

    public ContainerAnnotationResolver(AnnotationOwner annotation, boolean allowMissing, ResolverContext javaResolverContext, ApplicabilityType applicabilityType, boolean isFromSupertype)
    {
        super();
        // Only the context and the applicability type are checked for null; annotation may be
        // null.
        Intrinsics.checkNotNullParameter(javaResolverContext, "containerContext");
        Intrinsics.checkNotNullParameter(applicabilityType, "containerApplicabilityType");

        this.annotation = annotation;
        this.allowMissing = allowMissing;
        this.containerContext = javaResolverContext;
        this.containerApplicabilityType = applicabilityType;
        this.isFromSupertype = isFromSupertype;
    }

    public final QualifiedName getClassAnnotations(TypeMarker typeMarker)
    {
        QualifiedName name = null;
        // typeMarker must be a KotlinType, or the cast throws ClassCastException.
        KotlinType t = (KotlinType) typeMarker;
        CheckerContext checkerContext = CheckerDefaults.DEFAULT;

        TypeClassifier classifier = t.getConstructor().getDeclarationDescriptor();
        ClassSymbol classSymbol = classifier instanceof ClassSymbol ? (ClassSymbol) classifier : null;

        // Returns null when the declaration is absent or is not a ClassSymbol.
        return classSymbol != null ? DescriptorNames.fqNameOf(classSymbol) : name;
    }
}
