/*
 * Wraps a reflected Java type: equality, hash code and string form all derive from getJavaType,
 * and findAnnotation scans the annotations for a name match.
 */
package com.walletconnect;

import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class ReflectJavaType implements Listener {

    @Override
    public final boolean equals(Object other) {
        return other instanceof ReflectJavaType && Intrinsics.areEqual(getJavaType(), ((ReflectJavaType) other).getJavaType());
    }

    @Override
    public final int hashCode() {
        return getJavaType().hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + getJavaType();
    }

    public abstract Type getJavaType();

    @Override
    public ContentHost findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Returns the first annotation whose router has the given name. An annotation with no
        // router never matches, because fqName is checked non-null, and no match gives null.
        Iterator it = ((Iterable) getAnnotations()).iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            Router router = ((ContentHost) next).getRouter();
            if (Intrinsics.areEqual(router != null ? router.getFqName() : null, fqName)) {
                break;
            }
        }
        return (ContentHost) next;
    }
}
