/*
 * Shows an update prompt built from an UpdateInfo. bindViews fills the title, message and confirm
 * text, wires the close and confirm listeners, and logs "show_upgrade". The view binding is
 * created lazily on the first getBinding call and reused afterwards. Once the dialog is attached
 * to a window, it spans the full width, wraps its height and is centered.
 */
package com.walletconnect;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meta.avive.R;
import com.pridadex.upgrade.domain.UpdateInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeDialog extends BaseDialog {
    public final UpdateInfo upgradeInfo;
    /**
     * Runs UpgradeBindingFactory on its first getValue call and returns that same binding on every
     * later call.
     */
    public final Lazy bindingLazy;

    public UpgradeDialog(Activity activity, UpdateInfo upgradeInfo) {
        super(activity);
        // A null upgradeInfo fails here, at construction, rather than later in bindViews.
        Intrinsics.checkNotNullParameter(upgradeInfo, "upgradeInfo");
        this.upgradeInfo = upgradeInfo;
        this.bindingLazy = LazyKt.lazy(new UpgradeBindingFactory(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_upgrade_layout;
    }

    @Override
    public final void bindViews() {
        // Mode 2 makes the dialog non-cancelable and hides the close button. Any
        // other mode shows it.
        setCancelable(!(2 == this.upgradeInfo.mode));
        getBinding().closeButton.setVisibility(2 == this.upgradeInfo.mode ? View.GONE : View.VISIBLE);
        getBinding().closeButton.setOnClickListener(new UpgradeDialogClickListener(this, 0));
        getBinding().titleView.setText(this.upgradeInfo.title);
        getBinding().messageView.setText(this.upgradeInfo.message);
        getBinding().confirmButton.setText(this.upgradeInfo.confirmText);
        getBinding().confirmButton.setOnClickListener(new ClickActionListener(this, 2));
        // The event is logged every time bindViews runs, not once per dialog instance.
        AnalyticsTracker.getInstance().logEvent("show_upgrade");
    }

    public final UpgradeDialogBinding getBinding() {
        return (UpgradeDialogBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = null;
        if (window != null) {
            // Both are applied only when a window exists.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            attributes = window.getAttributes();
        }
        if (attributes != null) {
            attributes.gravity = Gravity.CENTER;
        }
    }
}
