/*
 * Handles the reply to deleting an exchange team, the request sent by executeDeleteTeam. It hides
 * loading, calls onPowerSwitched on a TRUE result and toasts any error. It logs no analytics.
 */
package com.pridadex.ui.main.force.switch_;

import com.meta.avive.R;
import com.walletconnect.RequestCallback2;
import com.walletconnect.RequestError;
import com.walletconnect.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCallback 
extends RequestCallback2<Boolean> {
    public final SwitchPresenter presenter;
    
    @Override
    public final void onResult(RequestError requestError, Boolean success) {
        super.onResult(requestError, success);
        SwitchPresenter currentPresenter = presenter;
        SwitchPresenter.getViewOf(currentPresenter).hideLoading();
        if(requestError != null || !Intrinsics.areEqual(success, true)) {
            // A null or false result without an error ends here silently.
            if(requestError == null) {
                return;
            } else {   
                int errorCode = requestError.statusCode;
                String reason;
                
                // server-supplied message
                if(errorCode == 300777) {
                    // Example: status 404 toasts "404", -1 toasts the retry string, and 300777
                    // shows the server's reason text.
                    reason = requestError.reason;
                } else {
                    if(errorCode == -1) {
                        UiUtils.INSTANCE.showToastRes(R.string.try_again);
                        return;
                    }   
                    reason = String.valueOf(errorCode);
                }   
                
                UiUtils.INSTANCE.showToast(reason);
                return;
            }           
        } else {
            currentPresenter.getView().onPowerSwitched();
            return;
        }
    }
    
    public SwitchCallback(SwitchPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
