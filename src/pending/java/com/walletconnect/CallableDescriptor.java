/*
 * Read-only description of a class-like declaration. It combines the classifier and member
 * descriptor contracts and narrows several inherited getters to more specific return types. It
 * exposes the declaration's kind, modifiers and boolean flags, its constructors and companion
 * object, and its member, static and inner-class scopes, both substituted and unsubstituted. It
 * also gives its type parameters, context receivers, value-class representation and sealed
 * subclasses.
 */
package com.walletconnect;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends ClassifierDescriptor, MemberDescriptor {

    ConstructorDescriptor getPrimaryConstructor();

    boolean isData();

    MemberScope getMemberScope(TypeSubstitution substitution);

    ReceiverParameterDescriptor getThisAsReceiverParameter();

    MemberScope getInnerClassesScope();

    ValueClassRepresentation<SimpleType> getValueClassRepresentation();

    MemberScope getStaticScope();

    List<ReceiverParameterDescriptor> getContextReceivers();

    boolean isCompanionObject();

    CallableDescriptor getOriginal();

    boolean isFun();

    @Override
    DeclarationDescriptor getContainingDeclaration();

    Collection<ConstructorDescriptor> getConstructors();

    @Override
    Visibility getVisibility();

    ClassKind getKind();

    MemberScope getUnsubstitutedMemberScope();

    CallableDescriptor getCompanionObjectDescriptor();

    boolean isInline();

    @Override
    SimpleType getDefaultType();

    @Override
    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    @Override
    Modality getModality();

    boolean isValue();

    Collection<CallableDescriptor> getSealedSubclasses();
}
