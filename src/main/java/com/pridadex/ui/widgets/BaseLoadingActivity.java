/*
 * Shows and hides a loading dialog for the MVP loading view, building it on whatever activity the
 * tracker reports as current, not necessarily this one.
 */
package com.pridadex.ui.widgets;

import android.app.Activity;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.ActivityTracker;
import com.walletconnect.DialogUtils;
import com.walletconnect.LoadingDialog2;

public abstract class BaseLoadingActivity extends BaseAppCompatActivity implements LoadingMvpView {

    public LoadingDialog2 loadingDialog;

    @Override
    public final void showLoading() {
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();

        if (activity != null) {
            // A dialog still on screen is dismissed first, so repeated calls leave only one; with
            // no current activity nothing is shown.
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
