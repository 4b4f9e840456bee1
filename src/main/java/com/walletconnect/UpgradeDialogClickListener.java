/*
 * Dismisses the UpgradeDialog it was built with when its view is clicked; onClick does the same
 * whatever kind it holds.
 */
package com.walletconnect;

import android.view.View;

/**
 * UpgradeDialog's close button: closes the dialog.
 */
public final class UpgradeDialogClickListener implements View.OnClickListener {
    public final UpgradeDialog dialog;
    public final int kind;

    public UpgradeDialogClickListener(UpgradeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
