/*
 * Turns declarations into callable reference objects bound to one container. A property becomes
 * one of six reference classes, chosen by whether it is mutable and how many receivers it has.
 * Functions, setters, package members and value parameters all become a FunctionRef. The other
 * declaration kinds return null. The data argument of each building method must be a Unit.
 */
package com.walletconnect;

public class MetadataDeserializerVisitor implements DescriptorVisitor {
    public final CallableContainer container;

    public MetadataDeserializerVisitor(CallableContainer container) {
        Intrinsics.f(container, "container");
        this.container = container;
    }

    @Override
    public final Object createProperty(PropertyDeclaration descriptor, Object obj) {
        // The cast to Unit throws ClassCastException for any other data type.
        Unit data = (Unit) obj;
        Intrinsics.f(descriptor, "descriptor");
        Intrinsics.f(data, "data");
        // The number of receivers picks the property arity.
        int count = ((descriptor.dispatchReceiver() != null ? 1 : 0) + (descriptor.extensionReceiver() != null ? 1 : 0));
        boolean mutable = descriptor.isMutable();
        CallableContainer owner = this.container;
        if (mutable) {
            if (count == 0) {
                return new MutableProperty0Ref<>(owner, descriptor);
            }
            if (count == 1) {
                return new MutableProperty1Ref<>(owner, descriptor);
            }
            if (count == 2) {
                return new MutableProperty2Ref<>(owner, descriptor);
            }
        } else {
            if (count == 0) {
                return new Property0Ref<>(owner, descriptor);
            }
            if (count == 1) {
                return new Property1Ref<>(owner, descriptor);
            }
            if (count == 2) {
                return new Property2Ref<>(owner, descriptor);
            }
        }
        throw new InvalidStateError("Unsupported property: " + descriptor);
    }

    @Override
    public final Object createFunction(FunctionDeclaration descriptor, Object obj) {
        Unit data = (Unit) obj;
        Intrinsics.f(descriptor, "descriptor");
        Intrinsics.f(data, "data");
        return new FunctionRef(this.container, descriptor);
    }

    @Override
    public final Object createTypeAlias(TypeAliasDeclaration descriptor, Object obj) {
        // Null means no reference is made for type aliases, and the constructor, enum-entry,
        // type-parameter, getter, type-member, annotation and source-element methods below do the
        // same.
        return null;
    }

    @Override
    public final Object createConstructor(ConstructorDeclaration descriptor, Object obj) {
        return null;
    }

    @Override
    public final Object createEnumEntry(EnumEntryDeclaration descriptor, Object obj) {
        return null;
    }

    /**
     * This is the only non-final method, so a subclass can change how value parameters map; by
     * default they go through createFunction and yield a FunctionRef.
     */
    @Override
    public Object createValueParameter(ValueParameterDeclaration descriptor, Object obj) {
        return createFunction(descriptor, obj);
    }

    @Override
    public final Object createTypeParameter(TypeParameterDeclaration p0, Object p1) {
        return null;
    }

    @Override
    public final Object createSetter(SetterDeclaration descriptor, Object obj) {
        // Setters share the function path and so also produce a FunctionRef bound to the same
        // container.
        return createFunction(descriptor, obj);
    }

    @Override
    public final Object createGetter(GetterDeclaration p0, Object p1) {
        return null;
    }

    @Override
    public final Object createPackageMember(PackageMemberDeclaration descriptor, Object obj) {
        // Package members are likewise routed to createFunction.
        return createFunction(descriptor, obj);
    }

    @Override
    public final Object createTypeMember(TypeMemberDeclaration p0, Object p1) {
        return null;
    }

    @Override
    public final Object createAnnotation(AnnotationDeclaration p0, Object p1) {
        return null;
    }

    @Override
    public final Object createSourceElement(SourceElementDeclaration p0, Object p1) {
        return null;
    }
}
