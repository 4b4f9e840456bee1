package com.pridadex.ui.main.force.switch_.initiate;

import com.walletconnect.bi3;
import com.walletconnect.h94;
import com.walletconnect.up2;

/**
 * Presenter whose view is told of a successful stone initiation through showStoneSuccess.
 */
public final class StoneInitiatePresenter
        extends h94<StoneInitiatePresenter.StoneInitiateView> {
    public final bi3 stoneRepo = new bi3();

    public interface StoneInitiateView extends up2 {
        void showStoneSuccess();
    }
}
