package com.walletconnect;

import com.pridadex.ui.main.airdrop.domain.TaskItem;

/**
 * Requests of the reward list (TaskListFragment, the map variant of the check-in tab): its rows are
 * the airdrop's tasks with their bonuses (MintApi2).
 */
public final class RewardLoader extends ApiService<MintApi2> {

    /** Loads the tasks (/v1/mint/task/list/, data {list: [TaskItem]}) and hands their list on. */
    @SuppressWarnings("unchecked")
    public final void loadRewards(ResponseCallback callback) {
        getService().getTaskList().enqueue(new CallbackAdapter<>(callback, new JsonListParser<>(TaskItem.class)));
    }
}
