/*
 * Presenter that owns a UserAccountRepository, held in balanceLoader. It defines a view that can
 * show loading and display a WalletStatus.
 */
package com.pridadex.ui.main.balance;

import com.pridadex.ui.main.user.domains.WalletStatus;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.UserAccountRepository;

public final class BalancePresenter extends BasePresenter<BalancePresenter.BalanceView> {
    public static final int DEFAULT_VALUE = 0;
    public final UserAccountRepository balanceLoader = new UserAccountRepository();

    public interface BalanceView extends LoadingMvpView {
        /**
         * The view receives the whole WalletStatus object rather than separate balance values.
         */
        void showWalletStatus(WalletStatus walletStatus);
    }
}
