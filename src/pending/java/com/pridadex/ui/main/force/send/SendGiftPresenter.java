package com.pridadex.ui.main.force.send;

import com.pridadex.ui.main.force.send.domains.GiftPower;
import com.pridadex.ui.main.force.send.domains.GiftPowerInfo;
import com.walletconnect.BaseView;
import com.walletconnect.DataView;
import com.walletconnect.PowerLoader;
import com.walletconnect.PresenterBase;

/**
 * Each presenter owns a PowerLoader for gift requests. The view receives GiftPower data,
 * GiftPowerInfo and a gift-used signal.
 */
public final class SendGiftPresenter extends PresenterBase<SendGiftPresenter.SendGiftView> {
    public static final int DEFAULT_VALUE = 0;
    public final PowerLoader sendGiftLoader = new PowerLoader();

    public interface SendGiftView extends BaseView, DataView<GiftPower> {
        void showGiftPowerInfo(GiftPowerInfo giftPowerInfo);
        void onGiftUsed();
    }
}
