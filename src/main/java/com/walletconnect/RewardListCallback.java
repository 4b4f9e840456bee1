/*
 * Passes the result of a reward list request to the presenter's view: a non-empty list goes to
 * onItemsLoaded, and anything else goes to onRewardCollected.
 */
package com.walletconnect;

import java.util.List;

import com.pridadex.ui.main.airdrop.reward.RewardPresenter;

public final class RewardListCallback implements ResponseCallback {
    public final RewardPresenter owner;

    public RewardListCallback(RewardPresenter rewardPresenter) {
        this.owner = rewardPresenter;
    }

    @Override
    public final void onResult(RequestError requestError, Object result) {
        RewardPresenter rewardPresenter = this.owner;
        // A non-null result that is not a List makes this cast throw ClassCastException.
        List list = (List) result;
        // A null or empty list goes to onRewardCollected; only a non-empty list reaches
        // onItemsLoaded.
        if (list == null || !(!list.isEmpty())) {
            rewardPresenter.getView().onRewardCollected();
        } else {
            rewardPresenter.getView().onItemsLoaded(list);
        }
    }
}
