/*
 * zzai subclass named "unmonitored" whose a ignores its arguments and returns itself.
 */
package com.walletconnect;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

import java.util.List;

public final class UnmonitoredFunction extends zzai
{
    public UnmonitoredFunction() {
        super("unmonitored");
    }
    
    @Override
    public final zzap a(final zzg zzg, final List list) {
        return this;
    }
}
