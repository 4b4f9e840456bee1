/*
 * A function that passes the stored property name and the given value to the target's e method. It
 * then returns that same target. Both fields are stored as Object and cast only when apply runs.
 */
package com.walletconnect;

import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

public final class SetPropertyFunction implements PropertyFunction {

    public final Object target;

    public final Object propertyName;

    public SetPropertyFunction(Object target, Object propertyName) {
        this.target = target;
        this.propertyName = propertyName;
    }

    @Override
    public final zzg apply(zzap value) {
        Object target = this.target;
        ((zzg) target).e((String) this.propertyName, value);
        return (zzg) target;
    }
}
