/*
 * Handles edits to the tip field of GasEstimateDialog. Each edit refreshes the tip cost. On
 * EIP-1559 chains it also checks the tip against the dialog's lowPriorityFee and highPriorityFee,
 * shows or hides the error text, sets isNonceLoading, refreshes the confirm state and switches the
 * dialog to its customize mode.
 */
package com.walletconnect;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.R;

public final class TipGweiWatcher implements TextWatcher {
    public final GasEstimateDialog sheet;

    public TipGweiWatcher(GasEstimateDialog gasSettingDialog) {
        this.sheet = gasSettingDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        GasEstimateDialog gasSettingDialog = this.sheet;
        gasSettingDialog.updateTipCost();
        // On chains without EIP-1559, only the tip cost is refreshed.
        if (ParticleNetwork.INSTANCE.getChainInfo().isEIP1559Supported()) {
            // Falls back to "0" through textOrDefault; text that parseDouble cannot read is
            // treated as 0.
            double parseDouble;
            try {
                parseDouble = Double.parseDouble(EditTextUtils.textOrDefault(gasSettingDialog.getBinding().etTipGwei, "0"));
            } catch (NumberFormatException e) {
                parseDouble = 0.0d;
            }
            // With low 1 and high 50, a tip of 0.5 shows the min error and sets the flag to true,
            // 60 shows the max error but sets it to false, and 20 hides the error. INVISIBLE keeps
            // the error's layout space.
            if (parseDouble < gasSettingDialog.lowPriorityFee) {
                gasSettingDialog.getBinding().tvTipNormalError.setText(gasSettingDialog.getContext().getString(R.string.pn_tip_normal_error_min));
                gasSettingDialog.getBinding().tvTipNormalError.setVisibility(View.VISIBLE);
                gasSettingDialog.isNonceLoading = true;
            } else {
                if (parseDouble > gasSettingDialog.highPriorityFee) {
                    gasSettingDialog.getBinding().tvTipNormalError.setText(gasSettingDialog.getContext().getString(R.string.pn_tip_normal_error_max));
                    gasSettingDialog.getBinding().tvTipNormalError.setVisibility(View.VISIBLE);
                } else {
                    gasSettingDialog.getBinding().tvTipNormalError.setVisibility(View.INVISIBLE);
                }
                gasSettingDialog.isNonceLoading = false;
            }
            // Runs after isNonceLoading has been set for the current input.
            GasEstimateDialog.updateConfirmEnabled(gasSettingDialog);
            // A negative tip is replaced with "0" after validation and the confirm update.
            if (parseDouble < 0.0d) {
                gasSettingDialog.getBinding().etTipGwei.setText("0");
            }
            GasEstimateDialog.switchToCustomize(gasSettingDialog);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
