package com.walletconnect;

import android.view.View;

import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.router.PNRouter;
import com.zendetor.gui.router.RouterPath;

/**
 * Opens the wallet SDK's wallet home, as BalanceActivity does: type 0 the plain (MPC) wallet with
 * the Biconomy (AA) mode off, type 1 the AA wallet with it on.
 */
public final class OpenWalletAction implements View.OnClickListener {
    public final int type;

    public OpenWalletAction(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 1) {
            ParticleNetwork.getBiconomyService().enableBiconomyMode();
        } else {
            ParticleNetwork.getBiconomyService().disableBiconomyMode();
        }
        PNRouter.build(RouterPath.Wallet).navigation();
    }
}
