package com.walletconnect;

import com.pridadex.ui.main.MainTabActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The submit button of the first-start invite dialog: sends the entered code.
 */
public final class ConfirmInviteCodeAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final MainTabActivity activity;

    public ConfirmInviteCodeAction(MainTabActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String code) {
        activity.getEventTracker().submit(code);
        return Unit.INSTANCE;
    }
}
