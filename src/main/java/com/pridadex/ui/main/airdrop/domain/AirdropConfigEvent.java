/*
 * Wraps one AirdropConfig so it can be passed as an event through the public mConfig field.
 */
package com.pridadex.ui.main.airdrop.domain;

public class AirdropConfigEvent {
    public AirdropConfig mConfig;

    public AirdropConfigEvent(AirdropConfig mConfig){
        this.mConfig = mConfig;
    }
}
