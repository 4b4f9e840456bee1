/*
 * Acts as a one-argument predicate that only considers Annotated items of kind DECLARATION. Their
 * source is cast to ClassDeclaration, so any other source type throws ClassCastException. Its name
 * is then looked up among the registry keys.
 */
package com.walletconnect

import kotlin.jvm.internal.Lambda

// Accepts declared members whose owning class name is in the registry.
class DeclarationFilter(@JvmField val owner: MappingOwner) : Lambda<Boolean>(1), Function1<Annotated, Boolean> {
    override fun invoke(i: Annotated): Boolean {
        var z = false
        if (i.kind() == Annotated.Kind.DECLARATION) {
            val aq = i.getSource()
            val h = aq as ClassDeclaration
            if (ClassNameRegistry.registeredNames.containsKey(DescriptorNames.nameOf(h))) {
                z = true
            }
        }
        return z
    }
}
