/*
 * Decides whether a class member is kept. Two stateless filters are shared as singletons.
 */
package com.walletconnect;

public interface ClassFilter {
        boolean shouldInclude(ClassDescriptor classDescriptor, MemberCandidate member);

        final class IncludeAll implements ClassFilter {
            public static final IncludeAll INSTANCE = new IncludeAll();

            @Override
            public final boolean shouldInclude(ClassDescriptor classDescriptor, MemberCandidate member) {
                // Every member is accepted, whatever its annotations are.
                Intrinsics.f(classDescriptor, "classDescriptor");
                return true;
            }
        }

        final class ExcludeAnnotated implements ClassFilter {
            public static final ExcludeAnnotated INSTANCE = new ExcludeAnnotated();

            @Override
            public final boolean shouldInclude(ClassDescriptor classDescriptor, MemberCandidate member) {
                Intrinsics.f(classDescriptor, "classDescriptor");
                // A member is rejected exactly when its annotations report N() for
                // ClassFilterAnnotations.EXCLUDED_ANNOTATION.
                return !member.getAnnotations().N(ClassFilterAnnotations.EXCLUDED_ANNOTATION);
            }
        }
    }
