package com.walletconnect;

import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;

/**
 * The level screen's presenter: holds the screen between attach and detach.
 */
public final class LevelPresenter extends BasePresenter<LoadingMvpView> {

    public void detach() {
        release();
    }
}
