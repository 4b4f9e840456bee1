/*
 * Constant value naming an enum entry by class id and entry name, stored as a pair in the
 * superclass. getType looks the class up in the given module and returns its default type only
 * when it is an enum class. In every other case it returns an error type built from the class id
 * and the entry name. toString joins the two with a dot.
 */
package com.walletconnect;

public final class EnumEntryValue extends CompileTimeValue<RouteEntry<? extends ClassIdentifier, ? extends Name>> {
    public final ClassIdentifier enumClassId;
    public final Name enumEntryName;

    public EnumEntryValue(ClassIdentifier enumClassId, Name enumEntryName) {
        super(new RouteEntry<>(enumClassId, enumEntryName));
        this.enumClassId = enumClassId;
        this.enumEntryName = enumEntryName;
    }

    @Override // com.walletconnect.CompileTimeValue
    public final TypeValue getType(ModuleInfo module) {
        Intrinsics.f(module, "module");
        ClassIdentifier enumClassId = this.enumClassId;
        ClassDescriptor superClassDescriptor = ModuleLookup.findClass(module, enumClassId);
        SimpleType type = null;
        if (superClassDescriptor != null) {
            int initMarker = DescriptorChecks.initMarker;
            // A class that is found but is not an enum class is discarded here, so it ends in the
            // same error type as a missing one.
            if (!DescriptorChecks.isKind(superClassDescriptor, ClassCategory.ENUM_CLASS)) {
                superClassDescriptor = null;
            }
            if (superClassDescriptor != null) {
                type = superClassDescriptor.defaultType();
            }
        }
        if (type == null) {
            ErrorKind errorKind = ErrorKind.ERROR_ENUM_TYPE;
            String[] args = new String[2];
            String classIdString = enumClassId.toString();
            Intrinsics.e(classIdString, "enumClassId.toString()");
            args[0] = classIdString;
            String entryName = this.enumEntryName.identifier;
            Intrinsics.e(entryName, "enumEntryName.toString()");
            args[1] = entryName;
            // The error type's two arguments are the class id string and the entry identifier, in
            // that order.
            type = ErrorTypes.create(errorKind, args);
        }
        return type;
    }

    @Override
    public final String toString() {
        return this.enumClassId.asString() + '.' + this.enumEntryName;
    }
}
