/*
 * Writes a TimeRange as two integer fields through an ObjectEncoderContext: first start as startMs
 * with field number 1, then end as endMs with field number 2.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.HashMap;

public final class TimeWindowEncoder implements ResultConverter {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    public static final FieldDescriptor START_MS_DESCRIPTOR;
    public static final FieldDescriptor END_MS_DESCRIPTOR;

    static {
        // Each descriptor carries an unmodifiable annotation map holding its field number and
        // default integer encoding. Both are built once when the class loads and shared by every
        // encode call.
        HashMap map = AnnotationMaps.of(ProtoIntAnnotation.class,
                new ProtoIntAnnotationImpl(1, ProtoIntAnnotation.IntEncoding.DEFAULT));
        START_MS_DESCRIPTOR = new FieldDescriptor("startMs", MapUtils.toUnmodifiable(map));
        HashMap map2 = AnnotationMaps.of(ProtoIntAnnotation.class,
                new ProtoIntAnnotationImpl(2, ProtoIntAnnotation.IntEncoding.DEFAULT));
        END_MS_DESCRIPTOR = new FieldDescriptor("endMs", MapUtils.toUnmodifiable(map2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if encode is given objects of other types.
        TimeRange timeRange = (TimeRange) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(START_MS_DESCRIPTOR, timeRange.start);
        objectEncoderContext.add(END_MS_DESCRIPTOR, timeRange.end);
    }
}
