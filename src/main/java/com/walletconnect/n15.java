package com.walletconnect;

import com.pridadex.ui.main.force.task.TaskListPresenter;
import com.pridadex.ui.main.force.task.domains.TaskInfo;

import java.util.List;

/**
 * One page of the task list: the first page (cursor -1) replaces the list, a later one is appended.
 * A failed request shows its reason and hands on null.
 */
public final class n15 implements ResponseCallback<List<TaskInfo>> {
    public final int page;
    public final TaskListPresenter presenter;

    public n15(int page, TaskListPresenter presenter) {
        this.page = page;
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, List<TaskInfo> result) {
        if (error != null) {
            UiUtils.INSTANCE.showToast(error.statusCode == 300777 ? error.reason : String.valueOf(error.statusCode));
        }
        if (page == -1) {
            presenter.getView().onItemsLoaded(result);
        } else {
            presenter.getView().onMoreItemsLoaded(result);
        }
    }
}
