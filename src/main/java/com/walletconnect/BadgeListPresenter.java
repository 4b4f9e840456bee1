/*
 * Presenter typed to BadgeView, whose callbacks take a BadgeInfo or a Badge on top of
 * LoadingMvpView; each instance builds its own BadgeModel once, in the constructor.
 */
package com.walletconnect;

import com.pridadex.ui.main.badge.domains.Badge;
import com.pridadex.ui.main.badge.domains.BadgeInfo;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;

public final class BadgeListPresenter extends BasePresenter<BadgeListPresenter.BadgeView> {
    public static final int STATE_IDLE = 0;
    public final BadgeModel badgeModel;

    public interface BadgeView extends LoadingMvpView {
        void showBadgeInfo(BadgeInfo badgeInfo);
        void showBadge(Badge badge);
    }

    public BadgeListPresenter() {
        this.badgeModel = new BadgeModel();
    }
}
