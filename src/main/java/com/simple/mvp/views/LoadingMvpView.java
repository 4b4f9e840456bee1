package com.simple.mvp.views;

import com.simple.mvp.MvpView;

/**
 * A view that shows a loading indicator while its presenter waits for a result.
 */
public interface LoadingMvpView extends MvpView {
    void showLoading();

    void hideLoading();
}
