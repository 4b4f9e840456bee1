package com.walletconnect;

import android.view.View;

import com.zendetor.gui.utils.CrashHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the crash log on for this run: CrashHandler writes each uncaught exception to a file in
 * the app's cache before the previous handler runs.
 */
public final class OpenCrashLogAction implements View.OnClickListener {
    public final int type;
    public final DebugConfigDialog owner;

    public OpenCrashLogAction(DebugConfigDialog debugConfigDialog, int i) {
        this.owner = debugConfigDialog;
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        CrashHandler.getInstance().init(this.owner.getContext().getApplicationContext());
        DebugConfigDialog.showToast("setting success!");
    }
}
