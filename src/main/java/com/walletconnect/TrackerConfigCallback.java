/*
 * Caches a successfully loaded AirdropConfig and broadcasts it. The store is written before the
 * EventBus post, so a subscriber that reads AirdropConfigStore when the event arrives already sees
 * the new config.
 */
package com.walletconnect;

import com.pridadex.ui.main.airdrop.domain.AirdropConfig;
import com.pridadex.ui.main.airdrop.domain.AirdropConfigEvent;

import de.greenrobot.event.EventBus;

/**
 * Keeps the loaded app config in AirdropConfigStore and tells the screens that show it.
 */
public final class TrackerConfigCallback implements ResponseCallback<AirdropConfig> {
    public final MotionSensorTracker tracker;

    public TrackerConfigCallback(MotionSensorTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onResult(RequestError error, AirdropConfig config) {
        // An error or a null config changes nothing and posts no event.
        if (error != null || config == null) {
            return;
        }
        AirdropConfigStore.config = config;
        EventBus.getDefault().post(new AirdropConfigEvent(config));
    }
}
