/*
 * Stores a long constant as an unsigned long value. Its type comes from the module's ULong class
 * when that class can be found, and otherwise from an error type, so getType never returns null.
 * Its text shows the stored signed long followed by .toULong(), so a value of -1 prints as
 * "-1.toULong()".
 */
package com.walletconnect;

public final class ULongConstantValue extends ConstantExpression {
    public ULongConstantValue(final long j) {
        super(Long.valueOf(j));
    }

    @Override
    public final KotlinType getType(final ModuleDescriptor module) {
        Intrinsics.f(module, "module");
        CallableDescriptor descriptor = ModuleLookup.findClass(module, ((BuiltInNames.ClassIds) null).ULONG);
        SimpleType simpleType = null;
        if (descriptor != null) {
            simpleType = descriptor.getDefaultType();
        }
        // If the class cannot be found, or it has no default type, the result is an error type of
        // kind NOT_FOUND_UNSIGNED_TYPE labelled ULong instead of null.
        return simpleType == null ? ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong") : simpleType;
    }

    @Override
    public final String toString() {
        return ((Number) value).longValue() + ".toULong()";
    }
}
