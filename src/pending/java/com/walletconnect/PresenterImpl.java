package com.walletconnect;

public final class PresenterImpl extends CallbackOwner<BaseView> {
    /**
     * Collects the disposables this presenter creates.
     */
    public final DisposableBag disposables = new DisposableBag();
}
