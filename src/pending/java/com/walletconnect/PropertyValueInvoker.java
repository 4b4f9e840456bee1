/*
 * Deferred computation that, when invoked, loads the constant value of a deserialized property
 * through the container context's constant loader.
 */
package com.walletconnect;

public final class PropertyValueInvoker extends Lambda implements Function0 {
    public final ViewModelOwner container;
    public final PropertyProto receiver;
    public final DeserializedProperty property;

    @Override
    public final Object invoke() {
        ViewModelOwner receiver$0 = this.container;
        ProtoContainer kClassInstance = receiver$0.toContainer(receiver$0.context.owner);
        Intrinsics.checkNotNull(kClassInstance);
        ConstantLoader functionInvoker = receiver$0.context.components.constantLoader;
        KotlinType receiverKClassInstance = this.property.getReturnType();
        Intrinsics.checkNotNullExpressionValue(receiverKClassInstance, "property.returnType");
        return functionInvoker.loadConstant(kClassInstance, this.receiver, receiverKClassInstance);
    }

    public PropertyValueInvoker(ViewModelOwner receiver, PropertyProto propertyProto, DeserializedProperty deserializedProperty) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.container = receiver;
        this.receiver = propertyProto;
        this.property = deserializedProperty;
    }
}
