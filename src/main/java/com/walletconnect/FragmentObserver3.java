/*
 * A single LiveData Observer serves three fragment screens. The int fixed at construction picks
 * which fragment handler receives each Boolean value.
 */
package com.walletconnect;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricFragmentObservers;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserver3 implements Observer {
    public final int type;
    public final Fragment target;

    @Override
    public final void onChanged(Object value) {
        // In case 1 and the default branch a null value throws on unboxing, while case 0 passes
        // the Boolean object through unchanged.
        int type = this.type;
        Fragment fragment = this.target;
        switch (type) {
            case 0:
                BiometricFragmentObservers.onAuthenticationFailurePending((BiometricFragment) fragment, (Boolean) value);
                return;
            case 1:
                EvmWalletNftDetailSendFragment.onConnectStateChanged((EvmWalletNftDetailSendFragment) fragment, ((Boolean) value).booleanValue());
                return;
            default:
                // Any type other than 0 or 1 lands here, so the target must then be a
                // ChainChangeFragment or this cast throws ClassCastException.
                ChainChangeFragment chainChangeFragment = (ChainChangeFragment) fragment;
                boolean booleanValue = ((Boolean) value).booleanValue();
                int classInit = ChainChangeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chainChangeFragment, "this$0");
                if (booleanValue) {
                    chainChangeFragment.showTestnetChains();
                    return;
                } else {
                    chainChangeFragment.showMainnetChains();
                    return;
                }
        }
    }

    /**
     * The fragment must match the type: 0 needs a BiometricFragment and 1 an
     * EvmWalletNftDetailSendFragment. A mismatch fails only when the first value arrives.
     */
    public FragmentObserver3(Fragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }
}
