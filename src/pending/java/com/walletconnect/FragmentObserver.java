/*
 * Observer that forwards each changed value to a static a method on one of three fragment classes,
 * chosen by kind, after casting the owner to that class.
 */
package com.walletconnect;

import androidx.lifecycle.Observer;

import com.zendetor.api.infrastructure.db.table.TransInfo;
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment;
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment;
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment;

public final class FragmentObserver implements Observer {

    /**
     * 0 routes an Integer to the NFT detail fragment, 1 a GasResult to the send fragment, and any
     * other value a TransInfo to the token filter fragment; a mismatched owner or value type
     * throws ClassCastException.
     */
    public final int kind;
    public final BaseBindingFragment owner;

    public FragmentObserver(BaseBindingFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        int i = kind;
        BaseBindingFragment fragment = owner;
        switch (i) {
            case 0:
                EvmWalletNftDetailFragment.a((EvmWalletNftDetailFragment) fragment, ((Integer) t).intValue());
                break;
            case 1:
                WalletEvmSendFragment.a((WalletEvmSendFragment) fragment, (GasResult) t);
                break;
            default:
                WalletTokenTransFilterFragment.a((WalletTokenTransFilterFragment) fragment, (TransInfo) t);
        }
    }

}
