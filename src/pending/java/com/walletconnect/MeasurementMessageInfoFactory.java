/*
 * Reports support only for zzkf subclasses and, for a supported class, obtains its message info
 * from zzkf. Any failure in that lookup is wrapped in a RuntimeException naming the class.
 */
package com.walletconnect;

import com.google.android.gms.internal.measurement.zzkf;

public final class MeasurementMessageInfoFactory implements gk6 {

    public final static MeasurementMessageInfoFactory INSTANCE = new MeasurementMessageInfoFactory();

    @Override
    public final boolean b(Class clazz) {
        return zzkf.class.isAssignableFrom(clazz);
    }

    @Override
    public final ek6 a(Class clazz) {
        // Checking support again guards callers that call a() without first calling b().
        if (!zzkf.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("Unsupported message type: "+clazz.getName());
        } else {
            try {
                return (ek6) zzkf.r(clazz.asSubclass(zzkf.class)).s(3);
            } catch(Exception e) {
                // Checked and unchecked failures alike are rethrown with the class name and the
                // original cause attached.
                throw new RuntimeException("Unable to get message info for "+clazz.getName(), e);
            }
        }
    }
}
