/*
 * Projects captured type arguments: a descriptor stays as it is when there is no parameter or it
 * is invariant, is rewrapped when its kind matches the parameter's variance, and otherwise becomes
 * a CapturedType. approximateCapturedTypes applies this to each argument of a ParametrizedType and
 * wraps any other type in CapturedApproximation.
 */
package com.walletconnect

internal fun projectCapturedType(c: TypeDescriptor, j: TypeParameter?): TypeDescriptor {
    return when {
        j == null || c.kind == Variance.INVARIANT -> c
        j.variance == c.kind -> TypeDescriptorImpl(
            // the type is computed on first access, without locking
            if (c.isReified) LazyWrappedType(LockingStorageManager.NO_LOCKS) { c.type } else c.type
        )
        else -> {
            val s = CapturedTypeProvider(c)
            TypeDescriptorImpl(CapturedType(c, s, false, TypeAttributes.Empty))
        }
    }
}



internal fun approximateCapturedTypes(v: ApproximationType): ApproximationType {
    return if (v is ParametrizedType) {
        ParametrizedType(
            v.parameters,
            v.arguments.zip(v.parameters).map { projectCapturedType(it.first, it.second) }
                .toTypedArray(), true
        )
    } else {
        CapturedApproximation(v, true)
    }
}
