package com.walletconnect;

import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;

/**
 * The daily check-in of the main screen.
 */
public final class CheckInManager extends BasePresenter<LoadingMvpView> {
    /**
     * True while the first-start invite dialog is shown.
     */
    public static boolean inviteDialogShowing;
}
