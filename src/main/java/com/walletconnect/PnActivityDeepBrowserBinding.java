/*
 * Keeps the one container view of the browser layout, found under root when the binding is built.
 */
package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_deep_browser (DAppBrowserActivity: hosts DAppBrowserFragment). */
public final class PnActivityDeepBrowserBinding extends LayoutViewsBinding {
    public final FrameLayout container;

    public PnActivityDeepBrowserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The field is null if root's subtree has no view with this id.
        container = root.findViewById(R.id.container);
    }
}
