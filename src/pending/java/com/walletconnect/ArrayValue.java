/*
 * Wraps an array of reflected annotation argument values and converts each element into a typed
 * argument object on request.
 */
package com.walletconnect;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class ArrayValue extends AnnotationArgument implements ArrayAnnotationArgument {
    public final Object[] values;

    @Override
    public final ArrayList getValues() {
        Object[] objArr = this.values;
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object obj : objArr) {
            Intrinsics.checkNotNull(obj);
            Class<?> cls = obj.getClass();
            List list = ReflectClassUtil.primitiveClasses;
            arrayList.add(Enum.class.isAssignableFrom(cls) ? new EnumValue(null, (Enum) obj) : obj instanceof Annotation ? new AnnotationValue(null, (Annotation) obj) : obj instanceof Object[] ? new ArrayValue(null, (Object[]) obj) : obj instanceof Class ? new ClassValue(null, (Class) obj) : new LiteralValue(obj, null));
        }
        return arrayList;
    }

    public ArrayValue(Name composerName, Object[] objArr) {
        super(composerName);
        this.values = objArr;
    }
}
