/*
 * Bridges a gatekeeper fetch to a feature callback: once fetching completes, it reads whether the
 * stored feature is enabled and hands that boolean to the wrapped callback.
 */
package com.walletconnect;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppGateKeepersManager;

public final class FeatureGateCallback implements FetchedAppGateKeepersManager.Callback {
    public final FeatureManager.Callback callback;
    public final FeatureManager.Feature feature;

    public FeatureGateCallback(FeatureManager.Callback callback, FeatureManager.Feature feature) {
        this.callback = callback;
        this.feature = feature;
    }

    @Override
    public final void onCompleted() {
        boolean enabled = FeatureManager.isEnabled(this.feature);
        callback.onCompleted(enabled);
    }
}
