package com.pridadex.ui.main.balance;

import com.pridadex.ui.main.user.domains.WalletStatus;
import com.walletconnect.BalanceLoader;
import com.walletconnect.BaseView;
import com.walletconnect.PresenterBase;

/**
 * Each presenter creates its own BalanceLoader. The view only needs a WalletStatus.
 */
public final class BalancePresenter extends PresenterBase<BalancePresenter.BalanceView> {
    public static final int DEFAULT_VALUE = 0;
    public final BalanceLoader balanceLoader = new BalanceLoader();

    public interface BalanceView extends BaseView {
        void showWalletStatus(WalletStatus walletStatus);
    }
}
