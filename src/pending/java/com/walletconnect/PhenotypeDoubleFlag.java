/*
 * Double-valued flag registered under "measurement.test.double_flag" with a default supplied by
 * the caller.
 */
package com.walletconnect;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;

public final class PhenotypeDoubleFlag extends zzib
{
    public PhenotypeDoubleFlag(final zzhy flagSource, final Double defaultValue) {
        super(flagSource, "measurement.test.double_flag", defaultValue);
    }

    @Override
    public final Object a(final String value) {
        Double parsed;
        try {
            // Unparseable text is logged together with the flag name from super.b, and yields null
            // instead of throwing.
            parsed = Double.parseDouble(value);
        }
        catch (NumberFormatException ex) {
            String prefix = a.c;
            Log.e("PhenotypeFlag", "Invalid double value for " + super.b + ": " + value);
            parsed = null;
        }
        return parsed;
    }
}
