/*
 * Presenter that owns one RewardLoader and defines its view contract. The view shows loading,
 * receives TaskItem data through DataView, and is told through onRewardCollected when a reward has
 * been collected.
 */
package com.pridadex.ui.main.airdrop.reward;

import com.pridadex.ui.main.airdrop.domain.TaskItem;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.DataView;
import com.walletconnect.RewardLoader;

public final class RewardPresenter extends BasePresenter<RewardPresenter.RewardView> {
    public final RewardLoader rewardLoader = new RewardLoader();

    public interface RewardView extends LoadingMvpView, DataView<TaskItem> {
        public void onRewardCollected();
    }
}
