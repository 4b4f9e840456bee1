/*
 * Constant expression holding a byte. Its type resolves to the module's built-in Byte, and it
 * prints as a Kotlin conversion call.
 */
package com.walletconnect;

public final class ByteLiteral extends ConstantExpression {
    public ByteLiteral(byte b) {
        super((Object) b);
    }

    @Override
    public final KotlinType resolveType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        SimpleType findPrimitive = moduleDescriptor.getBuiltIns().findPrimitive(PrimitiveType.BYTE);
        if (findPrimitive != null) {
            return findPrimitive;
        }
        // If the built-ins lack Byte, reportMissing is called and a null throw follows, so this
        // method never returns null.
        BuiltIns.reportMissing(56);
        throw null;
    }

    @Override
    public final String toString() {
        // For example, a stored byte of -1 prints as "-1.toByte()".
        return ((Number) value).intValue() + ".toByte()";
    }
}
