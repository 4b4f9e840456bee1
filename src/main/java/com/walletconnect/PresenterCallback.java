package com.walletconnect;

import com.pridadex.ui.main.force.send.SendGiftPresenter;
import com.pridadex.ui.main.force.send.domains.GiftPowerInfo;

/**
 * Hands a loaded list to the view of a presenter. Kind 1: the gift boxes of the gift box page.
 */
public final class PresenterCallback implements ResponseCallback<GiftPowerInfo> {
    public final Object presenter;
    public final int kind;

    public PresenterCallback(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onResult(RequestError error, GiftPowerInfo info) {
        SendGiftPresenter.SendGiftView view = ((SendGiftPresenter) presenter).getView();
        if (error != null) {
            UiUtils.INSTANCE.showToast(error.statusCode == 300777 ? error.reason : String.valueOf(error.statusCode));
        }
        view.onItemsLoaded(info != null ? info.getGiftPowerList() : null);
        if (info != null) {
            view.showGiftPowerInfo(info);
        }
    }
}
