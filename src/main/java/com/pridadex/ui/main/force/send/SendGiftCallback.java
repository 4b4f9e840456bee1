/*
 * Handles the server reply to using a gift code. It first hides the loading indicator, then either
 * tells the view the gift was used or turns the error into a toast. Both outcomes log a
 * use_gift_box analytics event with is_success set to 1 or 0; the failure event is logged before
 * the error is inspected. Codes 210006 to 210009 map to fixed string resources. Code 300777 shows
 * the server's reason text, -1 shows a retry message, and any other code is shown as its number.
 */
package com.pridadex.ui.main.force.send;

import android.os.Bundle;

import com.meta.avive.R;
import com.walletconnect.AnalyticsTracker;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.RequestCallback2;
import com.walletconnect.RequestError;
import com.walletconnect.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SendGiftCallback 
extends RequestCallback2<Boolean> {
    public final SendGiftPresenter presenter;
    
    @Override
    public final void onResult(RequestError requestError, Boolean success) {
        super.onResult(requestError, success);
        LoadingMvpView view = presenter.getView();
        // Hidden before any branch, so the indicator clears whether the result is success, failure
        // or null.
        view.hideLoading();
        
        int is_success;   
        // Failure means an error object or any result other than Boolean.TRUE, so a null success
        // with no error also counts as failure.
        if(requestError != null || !Intrinsics.areEqual(success, true)) {
            is_success = 0;   
            Bundle bundle = new Bundle();
            bundle.putInt("is_success", is_success);
            AnalyticsTracker.getInstance().logEvent(bundle, "use_gift_box");
            // A non-true result without an error is logged as a failure but shows no toast.
            if(requestError == null) {
                return;
            } else {    
                int errorCode = requestError.statusCode;
                int reason;
                
                switch (errorCode) {
                case 210006:      
                    reason = R.string.cannot_use_own_gift_code;   
                    break;
                case 210007:      
                    reason = R.string.gift_code_already_used;   
                    break;
                case 210008:      
                    reason = R.string.already_used_gift_box_with_user;   
                    break;
                case 210009:      
                    reason = R.string.enter_correct_gift_code;   
                    break;
                case 300777:
                    // server-supplied message
                    UiUtils.INSTANCE.showToast(requestError.reason);
                    return;
                default:
                    if(errorCode == -1) {
                        UiUtils.INSTANCE.showToastRes(R.string.try_again);
                        return;
                    } else {
                        // Example: an unmapped status of 500 shows the toast text "500".
                        UiUtils.INSTANCE.showToast(String.valueOf(errorCode));
                        return;
                    }
                }
                
                UiUtils.INSTANCE.showToastRes(reason);
                return;
            }
            
        } else {
            // Cast to SendGiftView because the local variable above is typed as LoadingMvpView,
            // which has no onGiftUsed.
            view = presenter.getView();
            ((SendGiftPresenter.SendGiftView)view).onGiftUsed();
            is_success = 1;    
            Bundle bundle = new Bundle();
            bundle.putInt("is_success", is_success);
            AnalyticsTracker.getInstance().logEvent(bundle, "use_gift_box");
            return;
        }   
    }
    
    public SendGiftCallback(SendGiftPresenter presenter) {
        super();     
        this.presenter = presenter;
    }
}
