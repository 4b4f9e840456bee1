/*
 * Shows and hides a loading dialog for a refreshable fragment's MVP loading view, building it on
 * whichever activity the tracker reports as current.
 */
package com.pridadex.ui.widgets;

import android.app.Activity;

import com.android.common.ui.ui.fragments.RefreshFragment;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.ActivityTracker;
import com.walletconnect.DialogUtils;
import com.walletconnect.LoadingDialog2;

public abstract class LoadingRefreshFragment extends RefreshFragment implements LoadingMvpView {

    public LoadingDialog2 loadingDialog;

    @Override
    public final void showLoading() {
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();

        if (activity != null) {
            // An old dialog still showing is dismissed first, so repeated calls leave one dialog;
            // with no current activity nothing happens.
            if (loadingDialog != null && loadingDialog.isShowing())
                hideLoading();

            loadingDialog = new LoadingDialog2(activity);
            DialogUtils.show(loadingDialog);
        }
    }

    @Override
    public final void hideLoading() {
        DialogUtils.dismiss(loadingDialog);
    }
}
