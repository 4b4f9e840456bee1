/*
 * Property reference whose get calls its getter with the given receiver. The first constructor
 * requires a ClassBasedDeclarationContainer and passes flag 1 unless owner is a ClassContainer.
 * The second takes class and flags directly, and like the first has no bound receiver; the third
 * binds o.
 */
package com.walletconnect

import kotlin.jvm.internal.CallableReference

open class ReflectivePropertyGetter : PropertyReferenceImpl {
    constructor(owner: DeclarationContainer, name: String, signature: String) : super(
        CallableReference.NO_RECEIVER,
        (owner as ClassBasedDeclarationContainer).ownerClass(),
        name,
        signature,
        if (owner !is ClassContainer) 1 else 0
    )

    constructor(c: Class<*>, name: String, signature: String, flags: Int) : super(
        CallableReference.NO_RECEIVER,
        c, name, signature, flags
    )

    constructor(o: Any?, c: Class<*>, name: String, signature: String, flags: Int) : super(
        o,
        c,
        name,
        signature,
        flags
    )

    override fun get(`object`: Any?): Any? {
        return getGetter().call(`object`)
    }
}
