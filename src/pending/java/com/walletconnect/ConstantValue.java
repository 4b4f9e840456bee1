/*
 * Base for constant values whose stored value is Unit; ErrorValue holds a message and reports it
 * both as its text and as an error type.
 */
package com.walletconnect;

public abstract class ConstantValue extends ValueBase {
    public ConstantValue() {
        super(Unit.INSTANCE);
    }

    public static final class ErrorValue extends ConstantValue {
        public final String message;

        public ErrorValue(String str) {
            this.message = str;
        }

        @Override
        public final KotlinType getType(ModuleDescriptor moduleDescriptor) {
            Intrinsics.f(moduleDescriptor, "module");
            // Builds an error type of kind ERROR_CONSTANT_VALUE from the message; the module
            // argument is not used beyond the check above.
            return KotlinTypeFactory.create(ErrorTypeKind.ERROR_CONSTANT_VALUE, this.message);
        }

        @Override
        public final String toString() {
            return this.message;
        }
    }

    @Override
    public final Object computeValue() {
        // Final here, so calling computeValue on any subclass throws.
        throw new UnsupportedOperationException();
    }
}
