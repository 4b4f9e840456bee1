/*
 * Routes LiveData changes to one of two screens: the constructor stores a target and an integer
 * tag, and onChanged casts both the target and the value to fit the chosen callback.
 */
package com.walletconnect;

import androidx.lifecycle.Observer;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment;
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity;

public final class ObserverRouter implements Observer {
    public final int type;
    public final Object target;

    public ObserverRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        Object target = this.target;
        // type selects which target callback receives the observed value
        switch (type) {
            case 0:
                ((SolWalletNftDetailSendFragment) target).finishOnCallback(((Boolean) value).booleanValue());
                return;
            // Every type other than 0 lands here, so the target must be a
            // WalletChoiceTokensActivity or the cast throws ClassCastException.
            default:
                ((WalletChoiceTokensActivity) target).finishWithTokenInfoResult((TokenInfoJoinSplTokenRates) value);
                return;
        }
    }
}
