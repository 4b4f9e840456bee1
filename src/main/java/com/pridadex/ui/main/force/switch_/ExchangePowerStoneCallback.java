/*
 * Handles the reply to joining an exchange with a stone and a code. It hides loading, notifies the
 * view on a TRUE result, and otherwise maps the error to a toast. Codes 210001 to 210005 map to
 * fixed string resources, 300777 shows the server's reason, -1 shows a retry message, and other
 * codes appear as their number. Unlike the other callbacks in this package, it logs no analytics.
 */
package com.pridadex.ui.main.force.switch_;

import com.meta.avive.R;
import com.walletconnect.RequestCallback2;
import com.walletconnect.RequestError;
import com.walletconnect.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangePowerStoneCallback 
extends RequestCallback2<Boolean> {
    public final SwitchPresenter presenter;
    
    @Override
    public final void onResult(RequestError requestError, Boolean success) {
        super.onResult(requestError, success);
        // A local alias for the same presenter held in the field.
        SwitchPresenter currentPresenter = presenter;
        SwitchPresenter.getViewOf(currentPresenter).hideLoading();
        if(requestError != null || !Intrinsics.areEqual(success, true)) {
            // A non-true result without an error shows nothing.
            if(requestError == null) {
                return;
            } else {   
                int errorCode = requestError.statusCode;
                int reason;
                
                switch (errorCode) {
                case 210001:
                    reason = R.string.cannot_participate_own_power_stone_exchange;
                    break;
                case 210002:
                    reason = R.string.already_exchanged_power_stone_with_user;
                    break;
                case 210003:
                    reason = R.string.exchange_completed;
                    break;
                case 210004:
                    reason = R.string.exchange_cancelled;
                    break;
                case 210005:
                    reason = R.string.enter_correct_exchange_code;
                    break;
                case 300777:
                    // server-supplied message
                    String reasons = requestError.reason;
                    UiUtils.INSTANCE.showToast(reasons);
                    return;
                default:
                    if(errorCode == -1) {
                        UiUtils.INSTANCE.showToastRes(R.string.try_again);
                        return;
                    } else {
                        UiUtils.INSTANCE.showToast(String.valueOf(errorCode));
                        return;
                    }
                }
                
                // Reached only from the five mapped cases, since every other branch has already
                // returned.
                UiUtils.INSTANCE.showToastRes(reason);
                return;
            }           
        } else {
            currentPresenter.getView().onPowerStoneExchanged();
            return;
        }   
    }
    
    public ExchangePowerStoneCallback(SwitchPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
