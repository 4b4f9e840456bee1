/*
 * Wraps an enum constant as a named annotation argument, exposing the class id of its enum and the
 * constant's name.
 */
package com.walletconnect;

public final class EnumEntryKey extends AnnotationArgument implements WalletProvider {
    public final Enum<?> enumValue;

    public EnumEntryKey(Name name, Enum<?> enumValue) {
        super(name);
        this.enumValue = enumValue;
    }

    @Override
    public final ClassId getMetadata() {
        Class clazz = this.enumValue.getClass();
        if (!clazz.isEnum()) {
            // Constants with a body are anonymous subclasses of their enum.
            clazz = clazz.getEnclosingClass();
        }
        Intrinsics.checkNotNullExpressionValue(clazz, "enumClass");
        return ReflectClassUtil.getClassId(clazz);
    }

    @Override
    public final Name getStore() {
        // Uses name() rather than toString(), so an enum that overrides toString still yields its
        // declared constant name.
        return Name.identifier(this.enumValue.name());
    }
}
