/*
 * Routes callbacks from several unrelated interfaces to one stored target object, casting that
 * target to whichever type each callback expects. An instance is only useful for the callbacks
 * whose expected type matches the object it was built with; any other callback fails with a
 * ClassCastException at its cast.
 */
package com.walletconnect;

import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;
import com.zendetor.gui.ui.swap.SwapActivity;

public final /* synthetic */ class CallbackForwarder implements ResultSource.Callback2, BiConsumer, LocationErrorListener, com.blankj.utilcode.util.b.a {
    public final /* synthetic */ Object target;

    @Override // com.walletconnect.ResultSource.Callback2
    public void deliver(ValueSupplier supplier) {
        NativeCrashComponentHolder holder = (NativeCrashComponentHolder) this.target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        holder.componentRef.set((NativeCrashComponent) supplier.get());
    }

    @Override // com.walletconnect.LocationErrorListener
    public void onFirstFailure() {
        LocationTracker locationTracker = (LocationTracker) this.target;
        // Logs the milliseconds elapsed since LocationTracker.lastStartTime, for example 1500 if
        // tracking started 1.5 seconds earlier.
        DialogUtils.log("MixLocationTracker", "First Failed Time " + (System.currentTimeMillis() - LocationTracker.lastStartTime));
        // Passing null removes every pending callback and message on mainHandler, so nothing
        // queued earlier runs after the fresh request starts.
        locationTracker.mainHandler.removeCallbacksAndMessages(null);
        locationTracker.requestLocation();
    }

    public /* synthetic */ CallbackForwarder(Object obj) {
        this.target = obj;
    }

    @Override // com.blankj.utilcode.util.b.a
    public void b(int i) {
        SwapActivity.a((SwapActivity) this.target, i);
    }
}
