/*
 * Shows and hides a loading dialog for a fragment's MVP loading view, building it on whichever
 * activity the tracker reports as current.
 */
package com.pridadex.ui.widgets;

import android.app.Activity;

import com.android.common.ui.ui.fragments.BaseFragment;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.ActivityTracker;
import com.walletconnect.DialogUtils;
import com.walletconnect.LoadingDialog2;

public abstract class LoadingFragment extends BaseFragment implements LoadingMvpView {

    public LoadingDialog2 loadingDialog;

    @Override
    public final void showLoading() {
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();

        if (activity != null) {
            // A dialog still showing goes through hideLoading first; since hideLoading is not
            // final here, a subclass override also runs at that point.
            if (loadingDialog != null && loadingDialog.isShowing())
                hideLoading();

            loadingDialog = new LoadingDialog2(activity);
            DialogUtils.show(loadingDialog);
        }
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismiss(loadingDialog);
    }
}
