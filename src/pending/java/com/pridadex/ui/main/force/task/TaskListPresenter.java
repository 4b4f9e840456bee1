package com.pridadex.ui.main.force.task;

import com.pridadex.ui.main.force.task.domains.TaskInfo;
import com.walletconnect.d15;
import com.walletconnect.h94;
import com.walletconnect.j15;
import com.walletconnect.mc2;
import com.walletconnect.n15;
import com.walletconnect.sz3;
import com.walletconnect.w05;

public final class TaskListPresenter
        extends h94<TaskListPresenter.TaskListView> {
    public final j15 taskRepo = new j15();

    /**
     * Loads one page with a fixed page size of 10; page is also given to n15 along with this
     * presenter.
     */
    public final void loadTaskList(int page) {
        n15 callback = new n15(page, this);
        ((w05) taskRepo.e()).c(page, 10).x(new mc2<>(callback, new d15()));
    }

    public interface TaskListView extends sz3<TaskInfo> {
    }
}
