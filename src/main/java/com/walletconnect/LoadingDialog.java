/*
 * Base dialog that can show a loading spinner over whichever activity ActivityTracker reports as
 * current. The latest spinner is kept in loadingDialog so hideLoading can dismiss it.
 */
package com.walletconnect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.simple.mvp.views.LoadingMvpView;

public abstract class LoadingDialog extends BaseDialog implements LoadingMvpView {
    public LoadingDialog2 loadingDialog;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public final void hideLoading() {
        DialogUtils.dismiss(loadingDialog);
    }

    @Override
    public final void showLoading() {
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        // With no current activity nothing is shown, and loadingDialog keeps its old value.
        if (currentActivity != null) {
            Dialog dialog = loadingDialog;
            boolean showing = false;
            if (dialog != null && dialog.isShowing()) {
                showing = true;
            }
            // A spinner that is still visible is dismissed first, so repeated calls do not stack
            // dialogs.
            if (showing) {
                hideLoading();
            }
            LoadingDialog2 loadingDialog2 = new LoadingDialog2(currentActivity);
            loadingDialog = loadingDialog2;
            DialogUtils.show(loadingDialog2);
        }
    }
}
