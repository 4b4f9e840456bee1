/*
 * Presenter for a view that can show loading, holding a composite of Rx subscriptions and an API
 * repository.
 */
package com.walletconnect;

import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;

import io.reactivex.disposables.CompositeDisposable;

public final class PresenterImpl extends BasePresenter<LoadingMvpView> {
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The banner requests of the splash screen (MintApi2).
     */
    public final Repository repository = new Repository();

    /**
     * Empty subclass that fixes ApiService's type parameter to MintApi2.
     */
    public static final class Repository extends ApiService<MintApi2> {
    }
}
