/*
 * Ends the task detail screen's loading state, then shows either the loaded task or a toast for a
 * failed request.
 */
package com.walletconnect;

import com.pridadex.ui.main.force.task.TaskPresenter;
import com.pridadex.ui.main.force.task.domains.TaskInfo;

/**
 * The task of the task detail screen; a failed request shows its reason.
 */
public final class TaskInfoCallback implements ResponseCallback<TaskInfo> {
    public final TaskPresenter presenter;

    public TaskInfoCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, TaskInfo task) {
        presenter.getView().hideLoading();
        if (error != null) {
            // Status 300777 shows the server's reason text, and any other status shows only its
            // number, so a 404 gives "404".
            UiUtils.INSTANCE.showToast(error.statusCode == 300777 ? error.reason : String.valueOf(error.statusCode));
        } else if (task != null) {
            presenter.getView().showTask(task);
        }
    }
}
