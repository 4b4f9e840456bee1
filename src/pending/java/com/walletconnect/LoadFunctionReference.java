/*
 * Singleton function reference to ViewModelOwner.loadFunction. Arity 2 counts the receiver and the
 * function proto, so invoke casts both arguments, null-checks them and delegates. Name, owner and
 * JVM signature describe the target for reflection.
 */
package com.walletconnect;

public final class LoadFunctionReference extends FunctionReferenceBase implements Function2 {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    public LoadFunctionReference() {
        super(2);
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final OwnerContainer getOwner() {
        return Reflection.classOf(ViewModelOwner.class);
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    /**
     * An argument of the wrong type fails with ClassCastException before the null checks run.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        ViewModelOwner viewModelOwner = (ViewModelOwner) o;
        FunctionProto functionProto = (FunctionProto) o1;
        RuntimeChecks.requireParam(viewModelOwner, "p0");
        RuntimeChecks.requireParam(functionProto, "p1");
        return viewModelOwner.loadFunction(functionProto);
    }
}
