/*
 * A singleton one-argument Kotlin function that ignores its String argument, shows the
 * operation_successful toast and returns Unit.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowSuccessAction extends Lambda implements Function1 {
    public static final ShowSuccessAction INSTANCE = new ShowSuccessAction();

    public ShowSuccessAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-String, and the check throws for null, both
        // before any toast appears.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        UiUtils.INSTANCE.showToastRes(com.meta.avive.R.string.operation_successful);
        return Unit.INSTANCE;
    }
}
