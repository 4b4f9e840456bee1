package com.pridadex.ui.main.airdrop.reward;

import com.pridadex.ui.main.airdrop.domain.TaskItem;
import com.walletconnect.BaseView;
import com.walletconnect.DataView;
import com.walletconnect.PresenterBase;
import com.walletconnect.RewardLoader;

/**
 * Each presenter owns its own RewardLoader instance.
 */
public final class RewardPresenter extends PresenterBase<RewardPresenter.RewardView> {
    public final RewardLoader rewardLoader = new RewardLoader();

    /**
     * The view receives TaskItem data and a separate signal once a reward is collected.
     */
    public interface RewardView extends BaseView, DataView<TaskItem> {
        public void onRewardCollected();
    }
}
