/*
 * Forwards resolveClass to the resolver field, which must be assigned before the first call;
 * otherwise an uninitialized-property exception is thrown.
 */
package com.walletconnect;

public final class ResolverDelegate implements ClassResolver {
    public DescriptorResolver resolver;

    @Override
    public final CallableDescriptor resolveClass(ClassModel classModel) {
        DescriptorResolver resolver = this.resolver;
        if (resolver != null) {
            return resolver.resolveClass(classModel);
        }
        NullChecks.throwUninitializedPropertyAccessException("resolver");
        throw null;
    }
}
