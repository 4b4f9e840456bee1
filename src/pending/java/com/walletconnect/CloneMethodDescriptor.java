/*
 * Supplies a class's member functions as a single synthetic function named clone.
 */
package com.walletconnect;

import java.util.List;

public final class CloneMethodDescriptor extends ClassDescriptorBase {
    /**
     * Created once and shared by every instance.
     */
    public static final Name CLONE_NAME = Name.l("clone");

    @Override
    public final List<FunctionDescriptor> computeFunctions() {
        SimpleFunctionDescriptorImpl cloneFunction = SimpleFunctionDescriptorImpl.create(this.owner, CLONE_NAME, Annotated.Kind.DECLARATION, SourceElement.NO_SOURCE);
        // initialize receives three empty lists, the built-ins' Any type as the return type, OPEN
        // modality and PROTECTED visibility, making clone overridable and visible only to the
        // owner and its subclasses.
        cloneFunction.initialize(null, this.owner.F0(), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, DescriptorUtils.getBuiltIns(this.owner).getAnyType(), Modality.OPEN, DescriptorVisibilities.PROTECTED);
        return CollectionsKt.listOf(cloneFunction);
    }

    public CloneMethodDescriptor(StorageManager storageManager, ClassDeclaration classDeclaration) {
        super(storageManager, classDeclaration);
        Intrinsics.f(storageManager, "storageManager");
    }
}
