package com.walletconnect;

import java.util.List;

import com.pridadex.ui.main.airdrop.reward.RewardPresenter;

public final class RewardListCallback implements ResponseCallback {
    public final RewardPresenter owner;

    public RewardListCallback(RewardPresenter rewardPresenter) {
        this.owner = rewardPresenter;
    }

    @Override
    public final void onListLoaded(RequestError requestError, Object obj) {
        RewardPresenter rewardPresenter = this.owner;
        // Unchecked cast: a result that is not a List throws ClassCastException.
        List list = (List) obj;
        // A null or empty list goes to onRewardCollected; only a non-empty list reaches
        // showRewards.
        if (list == null || !(!list.isEmpty())) {
            ((RewardPresenter.RewardView) rewardPresenter.getView()).onRewardCollected();
        } else {
            ((RewardPresenter.RewardView) rewardPresenter.getView()).showRewards(list);
        }
    }
}
