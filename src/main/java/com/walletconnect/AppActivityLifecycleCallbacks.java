/*
 * Receives the lifecycle events of every activity in the process once it is registered on the
 * Application. Each callback has an empty body and the class keeps no state besides the
 * Application given at construction, so the order in which events arrive does not matter here.
 */
package com.walletconnect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The lifecycle callbacks AviveApp registers last, with the app.
 */
public final class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application app;

    public AppActivityLifecycleCallbacks(Application app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
