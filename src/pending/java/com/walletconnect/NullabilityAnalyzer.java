/*
 * Derives nullability qualifiers for Java type parameters from their upper bounds, and flattens a
 * type's annotation tree into a list. analyzeType returns null for non-Java parameters and for
 * bounds that are all errors. It reads the declared bounds if any has definite nullability,
 * otherwise their enhancements, returning null when none exist. All-nullable bounds give NULLABLE
 * and any non-nullable bound gives NOT_NULL. flattenTypes casts the instance to SignatureParts, so
 * it needs that subclass, and collects nodes depth-first in pre-order.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.List;

public abstract class NullabilityAnalyzer<TAnnotation> {

    /**
     * One node of the flattened tree: a type, its merged qualifiers, and the type parameter it is
     * used for, which is null at the root.
     */
    public static final class AnnotationScope {
        public final KotlinTypeMarker type;
        public final JavaTypeQualifiersByElementType annotations;
        public final TypeParameterMarker typeUse;

        public AnnotationScope(
                KotlinTypeMarker type,
                JavaTypeQualifiersByElementType annotations,
                TypeParameterMarker typeUse) {
            this.type = type;
            this.annotations = annotations;
            this.typeUse = typeUse;
        }
    }

    public final NullabilityQualifierWithMigrationStatus analyzeType(TypeParameterMarker type) {
        // Only Java type parameter descriptors are analysed; anything else yields no qualifier.
        if (!(type instanceof JavaTypeParameterDescriptor)) {
            return null;
        }
        List bounds = ClassicTypeSystemContext.DefaultImpls.getUpperBounds(type);

        // No qualifier when every bound is an error type.
        boolean allErrors = true;
        // An empty bound list never clears allErrors, so it also returns null.
        for (Object bound : bounds) {
            if (!ClassicTypeSystemContext.DefaultImpls.isError((KotlinTypeMarker) bound)) {
                allErrors = false;
                break;
            }
        }
        if (allErrors) {
            return null;
        }

        // If any declared bound already has a definite nullability from getNullability, the
        // declared bounds are used as they are.
        boolean anyQualified = false;
        for (Object bound : bounds) {
            if (getNullability((KotlinTypeMarker) bound) != null) {
                anyQualified = true;
                break;
            }
        }

        List enhancedBounds;
        if (anyQualified) {
            enhancedBounds = bounds;
        } else {
            boolean anyEnhanced = false;
            for (Object bound : bounds) {
                // Otherwise the enhanced forms of the bounds are used, and with no enhancement at
                // all there is nothing to report.
                if (TypeEnhancements.getEnhancement((KotlinType) bound) != null) {
                    anyEnhanced = true;
                    break;
                }
            }
            if (!anyEnhanced) {
                return null;
            }
            // Only bounds with an enhancement are kept; those without one are dropped from the
            // list.
            ArrayList enhanced = new ArrayList<>();
            enhancedBounds = enhanced;
            for (Object bound : bounds) {
                KotlinType enhancement = TypeEnhancements.getEnhancement((KotlinType) bound);
                if (enhancement != null) {
                    enhanced.add(enhancement);
                }
            }
        }

        // Example: bounds String? and Any? give NULLABLE; String? and Any give NOT_NULL because
        // one bound is not nullable.
        boolean allNullable = true;
        for (Object bound : enhancedBounds) {
            if (!ClassicTypeSystemContext.DefaultImpls.isNullableType((KotlinTypeMarker) bound)) {
                allNullable = false;
                break;
            }
        }
        NullabilityQualifier qualifier = allNullable ? NullabilityQualifier.NULLABLE : NullabilityQualifier.NOT_NULL;
        // The flag tells whether enhanced bounds were used instead of the declared ones.
        return new NullabilityQualifierWithMigrationStatus(qualifier, enhancedBounds != bounds);
    }

    /**
     * Returns NULLABLE when even the lower bound is marked nullable and NOT_NULL when even the
     * upper bound is not. A plain String has both bounds String, giving NOT_NULL. A flexible
     * String! has lower String and upper String?, so neither test holds and the result is null.
     */
    public static NullabilityQualifier getNullability(KotlinTypeMarker type) {
        SimpleTypeSystemContext context = SimpleTypeSystemContext.INSTANCE;
        return ClassicTypeSystemContext.DefaultImpls.isMarkedNullable(ClassicTypeSystemContext.DefaultImpls.lowerBoundIfFlexible(context, type))
                ? NullabilityQualifier.NULLABLE
                : (!ClassicTypeSystemContext.DefaultImpls.isMarkedNullable(ClassicTypeSystemContext.DefaultImpls.upperBoundIfFlexible(context, type))
                        ? NullabilityQualifier.NOT_NULL
                        : null);
    }

    public final ArrayList flattenTypes(KotlinTypeMarker type) {
        LazyJavaResolverContext context = ((SignatureParts) this).context;
        // Read on demand through getValue, these are the defaults in effect for the resolver
        // context.
        JavaTypeQualifiersByElementType defaults = (JavaTypeQualifiersByElementType) context.defaultTypeQualifiers.getValue();
        DefaultQualifierResolver resolver = context.components.qualifierResolver;
        // The outer type's own annotations are merged over the context defaults to form the root's
        // qualifiers.
        JavaTypeQualifiersByElementType qualifiers = resolver.mergeDefaultQualifiers(defaults, ((KotlinType) type).getAnnotations());
        // The root is not used for any type parameter, so typeUse is null.
        AnnotationScope root = new AnnotationScope(type, qualifiers, null);
        // Given a node, this function yields its child nodes, or null for a leaf.
        ChildTypesFunction children = new ChildTypesFunction(this);
        ArrayList list = new ArrayList<>(1);
        // Starts the recursive walk that appends the root and every descendant to the list.
        flatten(root, list, children);
        return list;
    }

    // Adds the node and, recursively, all of its children to the list.
    public static void flatten(Object node, ArrayList list, ChildTypesFunction children) {
        // The node is added before its children, giving pre-order: root A with children B (which
        // has child C) and D gives A, B, C, D.
        list.add(node);
        Iterable childNodes = (Iterable) children.invoke(node);
        // A null child list marks a leaf, and the recursion stops there.
        if (childNodes != null) {
            for (Object child : childNodes) {
                flatten(child, list, children);
            }
        }
    }
}
