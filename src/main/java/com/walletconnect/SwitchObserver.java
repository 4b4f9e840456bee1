package com.walletconnect;

import androidx.lifecycle.Observer;

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment;
import com.zendetor.gui.ui.swap.SwapActivity;

import java.io.File;

/**
 * Kind 0 passes a File to SolWalletNftDetailSendFragment, kind 3 a SendState to GasEstimateDialog;
 * any other kind passes a Double to SwapActivity. The target must be of the matching class, or the cast throws ClassCastException.
 */
public final class SwitchObserver implements Observer {
    public final int kind;
    public final Object target;

    public SwitchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                SolWalletNftDetailSendFragment.onModelFileChanged((SolWalletNftDetailSendFragment) this.target, (File) value);
                return;
            case 3:
                GasEstimateDialog.onSendStateChanged((GasEstimateDialog) this.target, (SendState) value);
                return;
            default:
                SwapActivity.onRateChanged((SwapActivity) this.target, (Double) value);
                return;
        }
    }
}
