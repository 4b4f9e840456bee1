/*
 * Checked exception whose message is the text from zzcn.a(3), a space and the given integer,
 * formatted in the default locale.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzcn;

import java.util.Locale;

public final class LocalizedException extends Exception {

    public LocalizedException(int i) {
        super(String.format(Locale.getDefault(), zzcn.a(3) + " %d", Integer.valueOf(i)));
    }

}
