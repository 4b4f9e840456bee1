/*
 * Gives three constructors that pass their values to FunctionReferenceBase. The first takes the
 * Java class from its owner and sets flag 1 unless the owner is a ClassDeclaration.
 */
package com.walletconnect

open class FunctionReferenceAdapter : FunctionReferenceBase {
    /**
     * The cast throws ClassCastException for owners that are not ClassBasedDeclarationContainer.
     */
    constructor(arity: Int, owner: DeclarationContainer, name: String, signature: String) : super(
        arity,
        kotlin.jvm.internal.CallableReference.NO_RECEIVER, (owner as ClassBasedDeclarationContainer).getJClass(),  name, signature, if (owner !is ClassDeclaration) 1 else 0
    )

    constructor(arity: Int, c: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        kotlin.jvm.internal.CallableReference.NO_RECEIVER, c, name, signature, flags
    )

    constructor(arity: Int, receiver: Any?, c: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        receiver, c, name, signature,  flags
    )
}
