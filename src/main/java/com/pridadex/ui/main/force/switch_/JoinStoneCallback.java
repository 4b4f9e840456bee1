/*
 * Handles the reply to starting an exchange team, the request sent by executeJoinTeam. It hides
 * loading, then on a TRUE result calls onJoinStoneSucceeded and logs join_stone_success. Otherwise
 * it shows the error as a toast.
 */
package com.pridadex.ui.main.force.switch_;

import com.meta.avive.R;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.RequestCallback2;
import com.walletconnect.RequestError;
import com.walletconnect.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class JoinStoneCallback extends RequestCallback2<Boolean> {
    public final SwitchPresenter presenter;
    
   @Override
   public final void onResult(RequestError requestError, Boolean success) {
      super.onResult(requestError, success);
      SwitchPresenter.getViewOf(presenter).hideLoading();
      if(requestError != null || !Intrinsics.areEqual(success, true)) {
         // A false result with no error gives no toast.
         if(requestError == null) {
            return;
         } else {   
            int errorCode = requestError.statusCode;
            String reason;
            
            // server-supplied message
            if(errorCode == 300777) {
               // Code 300777 shows the server's reason; -1 shows the retry string instead, and any
               // other code shows as its bare number.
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
         presenter.getView().onJoinStoneSucceeded(); 
         AnalyticsTracker.getInstance().logEvent("join_stone_success");
         return;
      }   
   }
    
   public JoinStoneCallback(SwitchPresenter presenter) {
      super();
      this.presenter = presenter;
   }
}
