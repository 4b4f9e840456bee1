package com.pridadex.ui.main.force.switch_;

import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo;
import com.walletconnect.BaseView;
import com.walletconnect.DataView;
import com.walletconnect.PowerLoader;
import com.walletconnect.PresenterBase;

public final class SwitchPresenter extends PresenterBase<SwitchPresenter.SwitchView> {
    public final PowerLoader switchLoader = new PowerLoader();

    /**
     * Static accessor the callbacks use to reach the view, typed as SwitchView.
     */
    public static final SwitchView getViewOf(SwitchPresenter presenter) {
        return presenter.getView();
    }

    /**
     * Each of the four outcome methods is called by its own callback class on success.
     */
    public interface SwitchView extends BaseView, DataView<SwitchPowerInfo> {
        void onPowerSwitched();
        void onPowerStoneExchanged();
        void onJoinStoneSucceeded();
        void onJoinUserDeleted();
    }
}
