/*
 * Handles the reply to removing a member from an exchange team. It hides loading first. On a TRUE
 * result it notifies the view and logs delete_join_user; otherwise it shows the error as a toast.
 */
package com.pridadex.ui.main.force.switch_;

import com.meta.avive.R;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.RequestCallback2;
import com.walletconnect.RequestError;
import com.walletconnect.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteJoinUserCallback extends RequestCallback2<Boolean> {
    public final SwitchPresenter presenter;
    
    @Override
    public final void onResult(RequestError requestError, Boolean success) {
        super.onResult(requestError, success);
        SwitchPresenter.getViewOf(presenter).hideLoading();
        // A false or null result without an error returns silently once loading is hidden.
        if(requestError != null || !Intrinsics.areEqual(success, true)) {
            if(requestError == null) {
                return;
            } else {   
                int errorCode = requestError.statusCode;
                String reason;
                
                // server-supplied message
                if(errorCode == 300777) {
                    // Only code 300777 uses the server's text. Code -1 shows the retry string, and
                    // any other code is shown as its number, so 210003 shows "210003".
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
            presenter.getView().onJoinUserDeleted(); 
            // Logged after the view callback, so the event records only successful removals.
            AnalyticsTracker.getInstance().logEvent("delete_join_user");
            return;
        }   
    }
    
    public DeleteJoinUserCallback(SwitchPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
