/*
 * Applies a batch banner response to the airdrop presenter: it stores both banner lists and asks
 * the presenter's view to show them.
 */
package com.walletconnect;

import com.pridadex.ui.main.airdrop.AirdropPresenter;
import com.pridadex.ui.main.airdrop.domain.BatchHomeBanner;

import java.util.ArrayList;

/**
 * Result of the home banners: the home_page and share_icon lists replace the presenter's.
 */
public final class HomeBannersCallback implements ResponseCallback<BatchHomeBanner> {
    public final AirdropPresenter presenter;
    public final int kind;

    public HomeBannersCallback(AirdropPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onResult(RequestError error, BatchHomeBanner result) {
        // Only a null result returns early; otherwise the lists are replaced whatever error holds.
        if (result == null) {
            return;
        }
        // A missing list becomes an empty ArrayList, so the view always gets two non-null lists
        // and the old banners are cleared.
        presenter.homeBanners = result.mHomeBanners != null ? result.mHomeBanners : new ArrayList<>();
        presenter.shareBanners = result.mShareIcons != null ? result.mShareIcons : new ArrayList<>();
        presenter.getView().showBanners(presenter.homeBanners, presenter.shareBanners);
    }
}
