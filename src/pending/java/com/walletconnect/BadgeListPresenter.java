package com.walletconnect;

import com.pridadex.ui.main.badge.domains.Badge;
import com.pridadex.ui.main.badge.domains.BadgeInfo;

/**
 * Presenter for a BadgeView that can show badge info or a single badge. Each instance owns a new
 * BadgeModel.
 */
public final class BadgeListPresenter extends PresenterBase<BadgeListPresenter.BadgeView> {
    public static final int STATE_IDLE = 0;
    public final BadgeModel badgeModel;

    public interface BadgeView extends BaseView {
        void showBadgeInfo(BadgeInfo badgeInfo);
        void showBadge(Badge badge);
    }

    public BadgeListPresenter() {
        this.badgeModel = new BadgeModel();
    }
}
