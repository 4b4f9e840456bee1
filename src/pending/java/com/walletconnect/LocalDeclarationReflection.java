/*
 * A shared declaration container that refuses introspection. getJavaClass, constructor lookup and
 * both lookups by name throw InvalidStateError with the same message, while getLocalProperty
 * returns null for any index. Callers must expect these throws whenever the container is this
 * INSTANCE.
 */
package com.walletconnect;

import java.util.Collection;

public final class LocalDeclarationReflection extends DeclarationContainer {
    public static final LocalDeclarationReflection INSTANCE = new LocalDeclarationReflection();

    @Override
    public Class<?> getJavaClass() {
        throw new InvalidStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public Collection<ConstructorDescriptor> getConstructorDescriptors() {
        throw new InvalidStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public Collection<FunctionDescriptor> getFunctionsByName(Name name) {
        throw new InvalidStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    /**
     * The one member that does not throw; the index is ignored.
     */
    @Override
    public PropertyDescriptor getLocalProperty(int i) {
        return null;
    }

    @Override
    public Collection<PropertyDescriptor> getPropertiesByName(Name name) {
        throw new InvalidStateError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }
}
