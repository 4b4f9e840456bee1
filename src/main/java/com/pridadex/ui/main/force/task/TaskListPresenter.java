package com.pridadex.ui.main.force.task;

import com.pridadex.ui.main.force.task.domains.TaskInfo;
import com.simple.mvp.BasePresenter;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.ItemListListener;
import com.walletconnect.d15;
import com.walletconnect.j15;
import com.walletconnect.n15;

public final class TaskListPresenter
        extends BasePresenter<TaskListPresenter.TaskListView> {
    public final j15 taskRepo = new j15();

    /**
     * Loads one page with a fixed page size of 10; page is also given to n15 along with this
     * presenter.
     */
    public final void loadTaskList(int page) {
        n15 callback = new n15(page, this);
        taskRepo.getService().getTwitterTaskList(page, 10).enqueue(new CallbackAdapter<>(callback, new d15()));
    }

    public interface TaskListView extends ItemListListener<TaskInfo> {
    }
}
