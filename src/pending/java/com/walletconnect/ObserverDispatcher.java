/*
 * Lifecycle observer that routes each value to one of two screen callbacks, chosen by the kind
 * fixed at construction.
 */
package com.walletconnect;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment;
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity;
import com.zendetor.gui.viewmodel.EvmGasParams;

public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 sends gas parameters to the NFT send fragment; every other kind, such as 1, sends
        // paging data to the hidden-token activity, so target and value must match the kind or the
        // casts throw.
        switch(this.kind) {
            case 0:
                EvmWalletNftDetailSendFragment.onGasParamsChanged((EvmWalletNftDetailSendFragment)this.target, (EvmGasParams)obj);
                return;
            default:
                HiddenTokenActivity.submitPagingData((HiddenTokenActivity)this.target, (PagingData)obj);
                return;
        }
    }
}
