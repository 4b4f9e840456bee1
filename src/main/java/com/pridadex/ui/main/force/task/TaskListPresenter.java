package com.pridadex.ui.main.force.task;

import com.pridadex.ui.main.force.task.domains.TaskInfo;
import com.simple.mvp.BasePresenter;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.ItemListListener;
import com.walletconnect.TaskListParser;
import com.walletconnect.TaskResultCallback;
import com.walletconnect.TwitterTaskRepository;

public final class TaskListPresenter
        extends BasePresenter<TaskListPresenter.TaskListView> {
    public final TwitterTaskRepository taskRepo = new TwitterTaskRepository();

    /**
     * Loads one page with a fixed page size of 10; page is also given to TaskResultCallback along with this
     * presenter.
     */
    public final void loadTaskList(int page) {
        TaskResultCallback callback = new TaskResultCallback(page, this);
        taskRepo.getService().getTwitterTaskList(page, 10).enqueue(new CallbackAdapter<>(callback, new TaskListParser()));
    }

    public interface TaskListView extends ItemListListener<TaskInfo> {
    }
}
