/*
 * Checks a function's return type against a built-in type chosen per subclass. The constructor
 * stores a type provider and builds a "must return" description. check passes the function's
 * return type and the provider's type for that function's built-ins to Intrinsics.a and returns
 * its result. Three nested singletons pair a type name with a provider for Boolean, Unit and Int.
 */
package com.walletconnect;

public abstract class ReturnTypeChecker implements Checker {
   public final String description;
   public final Function1<BuiltIns, KotlinType> typeProvider;

    public ReturnTypeChecker(String expectedReturnTypeName, Function1 typeProvider) {
        this.typeProvider = typeProvider;
        // For example, "Boolean" gives the description "must return Boolean".
        this.description = "must return ".concat(expectedReturnTypeName);
    }

    @Override public final boolean check(FunctionDescriptor functionDescriptor) {
        Intrinsics.f(functionDescriptor, "functionDescriptor");
        KotlinType returnType = functionDescriptor.getReturnType();
        // The provider is called again on every check, using the built-ins that belong to this
        // descriptor.
        return Intrinsics.a(returnType, this.typeProvider.invoke(DescriptorUtils.getBuiltIns(functionDescriptor)));
    }

   @Override public final String explain(FunctionDescriptor functionDescriptor) {
       // Explanation text comes from the Checker interface's default implementation, called with
       // this checker.
       return Checker.DefaultImpls.explain(this, functionDescriptor);
    }

   @Override public final String getDescription() {
        return this.description;
    }

    public static final class BooleanChecker extends ReturnTypeChecker {
        /**
         * One shared instance, built with the name "Boolean" and BooleanTypeProvider.
         */
        public static final BooleanChecker INSTANCE = new BooleanChecker();

        public BooleanChecker() {
            super("Boolean", BooleanTypeProvider.INSTANCE);
        }
    }


    public static final class UnitChecker extends ReturnTypeChecker {
        public static final UnitChecker INSTANCE = new UnitChecker();

        public UnitChecker() {
            super("Unit", UnitTypeProvider.INSTANCE);
        }
    }

    public static final class IntChecker extends ReturnTypeChecker {
        public static final IntChecker INSTANCE = new IntChecker();

        public IntChecker() {
            super("Int", IntTypeProvider.INSTANCE);
        }
    }
}
