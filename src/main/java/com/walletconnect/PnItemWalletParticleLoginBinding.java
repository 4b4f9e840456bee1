package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_item_wallet_particle_login (no screen of the build shows it). */
public final class PnItemWalletParticleLoginBinding extends LayoutViewsBinding {
    public PnItemWalletParticleLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
