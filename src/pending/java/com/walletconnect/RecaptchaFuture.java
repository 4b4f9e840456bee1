/*
 * Generic subclass of zzms that adds no members.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzms;

public class RecaptchaFuture<V> extends zzms<V>
{
}
