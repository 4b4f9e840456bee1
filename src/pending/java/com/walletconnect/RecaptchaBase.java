/*
 * An abstract subclass of the reCAPTCHA library class, adding no members.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzja;

public abstract class RecaptchaBase extends zzja {

}
