/*
 * On connection, turns the binder into a billing service object by reflectively calling the
 * asInterface method of IInAppBillingService's Stub class, and stores the result in
 * BillingConstants.inAppBillingService. The call is skipped when CrashShield reports the
 * reflection helper as crashing. Any throwable from the call is handed to CrashShield, leaving the
 * stored value null.
 */
package com.walletconnect;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.facebook.FacebookSdk;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class BillingServiceConnection implements ServiceConnection {
    @Override
    public void onServiceDisconnected(ComponentName name) {
        Intrinsics.f(name, "name");
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Intrinsics.f(name, "name");
        Intrinsics.f(service, "service");
        // static reads that trigger class initialization
        String tag = BillingConstants.TAG;
        Context context = FacebookSdk.getApplicationContext();
        HashMap<String, Method> methods = BillingReflectionKt.methodMap;
        boolean crashing = CrashShield.isCrashing(BillingReflectionKt.class);
        Object billingService = null;
        if (!crashing) {
            try {
                Intrinsics.f(context, "context");
                Object[] args = {service};
                billingService = BillingReflectionKt.invoker.invokeMethod(context,
                        "com.android.vending.billing.IInAppBillingService$Stub", "asInterface", null, args);
            } catch (Throwable e) {
                CrashShield.handleThrowable(BillingReflectionKt.class, e);
            }
        }
        // Written even when the call was skipped or failed, so a new connection replaces any
        // earlier service object with null.
        BillingConstants.inAppBillingService = billingService;
    }
}
