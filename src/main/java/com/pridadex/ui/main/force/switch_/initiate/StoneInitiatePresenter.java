/*
 * Holds a PowerLoader and defines the view that InitiateStoneCallback drives: it hides loading,
 * then calls showStoneSuccess on a true result.
 */
package com.pridadex.ui.main.force.switch_.initiate;

import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.PowerLoader;

public final class StoneInitiatePresenter
        extends BasePresenter<StoneInitiatePresenter.StoneInitiateView> {
    public final PowerLoader stoneRepo = new PowerLoader();

    public interface StoneInitiateView extends LoadingMvpView {
        void showStoneSuccess();
    }
}
