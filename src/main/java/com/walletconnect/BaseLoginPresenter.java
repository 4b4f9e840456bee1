package com.walletconnect;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the screen a sign-in reports to, weakly, until it is released.
 */
public class BaseLoginPresenter {
    public WeakReference<Activity> activityRef;
    public WeakReference<LoginView> viewRef;

    public final void release() {
        activityRef = null;
        viewRef = null;
    }
}
