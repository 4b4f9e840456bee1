/*
 * Content-provider hooks: doInitialize starts Firebase with the application context, and initSdk
 * installs a new f0_2 as the AnalyticsHub delegate.
 */
package com.brivotec.mms.analytics.firebase;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.measurement.f0_2;
import com.brivotec.mms.core.init.InitializeContentProvider;

import analytics.AnalyticsHub;

import firebase.FirebaseInitializer;

public class FirebaseAnalyticsInitContentProvider extends InitializeContentProvider {

    @Override
    public final void doInitialize(Context context) {
        Log.e("", "### Firebase Analytics Init ContentProvider doInitialize");
        FirebaseInitializer.initialize(getContext().getApplicationContext());
    }

    @Override
    public final void initSdk() {
        AnalyticsHub.getInstance().delegate = new f0_2();
    }

}
