package com.walletconnect;

import com.simple.mvp.BasePresenter;

/** Sends the Twitter username of a follow task (TwitterFollowAction) to the server. */
public final class AirdropTaskModel extends BasePresenter<TwitterFollowAction> {
    public final MintRepository settingRepository = new MintRepository();
}
