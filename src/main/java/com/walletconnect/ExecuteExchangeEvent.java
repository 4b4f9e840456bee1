package com.walletconnect;

import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo;

/**
 * A tap on "exchange" of the exchange team of a power stone.
 */
public final class ExecuteExchangeEvent {
    public final SwitchPowerInfo info;

    public ExecuteExchangeEvent(SwitchPowerInfo info) {
        this.info = info;
    }
}
