package com.walletconnect;

import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo;

/**
 * A tap on "cancel" of the exchange team of a power stone.
 */
public final class CancelExchangeEvent {
    public final SwitchPowerInfo info;

    public CancelExchangeEvent(SwitchPowerInfo info) {
        this.info = info;
    }
}
