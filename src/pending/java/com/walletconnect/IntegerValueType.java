/*
 * A TypeConstructor with no containing declaration, supertypes or parameters: the first two return
 * null, parameters return EmptyList.INSTANCE, and isDenotable is false. getDeclarationDescriptor
 * throws a NullPointerException through throw null, and toString yields a fixed label.
 */
package com.walletconnect;

import java.util.Collection;
import java.util.List;

public final class IntegerValueType implements TypeConstructor {
    @Override // com.walletconnect.TypeConstructor
    public ResultValue getContainingDeclaration() {
        return null;
    }

    @Override // com.walletconnect.TypeConstructor
    public Collection<KotlinType> getSupertypes() {
        return null;
    }

    @Override // com.walletconnect.TypeConstructor
    public BuiltIns getDeclarationDescriptor() {
        throw null;
    }

    @Override // com.walletconnect.TypeConstructor
    public List<TypeParameterDescriptor> getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override // com.walletconnect.TypeConstructor
    public boolean isDenotable() {
        return false;
    }

    public String toString() {
        return "IntegerValueType(0)";
    }
}
