package com.walletconnect;

import com.meta.avive.R;

import kotlin.jvm.functions.Function0;

/**
 * Binds UpgradeDialog's views; runs on the first getBinding(), after the content view is set.
 */
public final class UpgradeBindingFactory implements Function0<UpgradeDialogBinding> {
    public final UpgradeDialog dialog;

    public UpgradeBindingFactory(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final UpgradeDialogBinding invoke() {
        return UpgradeDialogBinding.bind(dialog.findViewById(R.id.upgrade_root));
    }
}
