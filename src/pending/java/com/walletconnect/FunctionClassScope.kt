/*
 * Supplies the invoke function for a function class. h returns one invoke function when the kind
 * is plain or suspend, and an empty list for any other kind.
 */
package com.walletconnect

import kotlin.collections.listOf

class FunctionClassScope(storageManager: ScopeStorage, containingClass: FunctionClass) : GivenFunctionsScope(storageManager, containingClass) {
    // Only plain and suspend function classes declare an invoke function.
    override fun h(): List<SimpleFunction> {
        val classDescriptor: FunctionClass = containingClass as FunctionClass
        val function: InvokeFunction
        when (classDescriptor.functionKind) {
            FunctionKind.Function -> function = InvokeFunction.Factory.create(classDescriptor, false)
            // The factory's boolean argument is true only for the suspend kind.
            FunctionKind.SuspendFunction -> function = InvokeFunction.Factory.create(classDescriptor, true)
            else -> return emptyList()
        }
        return listOf(function)
    }
}
