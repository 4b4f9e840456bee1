/*
 * Callback that logs a submit_invite_code analytics event with is_fill set to 0 each time it is
 * invoked, and returns Unit.
 */
package com.walletconnect;

import android.os.Bundle;

import com.pridadex.ui.main.MainTabActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitInviteCodeAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainTabActivity activity;

    public SubmitInviteCodeAction(MainTabActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Integer index = MainTabActivity.Companion.getLastDeviceId();
        // getClass() throws NullPointerException if activity is null, before any event is logged.
        this.activity.getClass();
        Bundle bundle = new Bundle();
        bundle.putInt("is_fill", 0);
        AnalyticsTracker.getInstance().logEvent(bundle, "submit_invite_code");
        return Unit.INSTANCE;
    }
}
