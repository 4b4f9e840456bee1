/*
 * Delivers one page of task results to the presenter's view and then reports any request error as
 * a toast. The page cursor fixed at construction picks whether the view replaces or extends its
 * list. The view is updated before the error is checked, so a failed request still hands the view
 * an empty list.
 */
package com.walletconnect;

import com.blankj.utilcode.util.CollectionUtils;
import com.meta.avive.R;
import com.pridadex.ui.main.force.task.TaskListPresenter;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TaskResultCallback implements ResponseCallback {
    public final int page;
    public final TaskListPresenter presenter;

    public TaskResultCallback(int page, TaskListPresenter taskListPresenter) {
        this.page = page;
        this.presenter = taskListPresenter;
    }

    @Override
    public final void onResult(RequestError requestError, Object data) {
        List result;
        List list = (List) data;
        result = EmptyList.INSTANCE;
        // The first page (cursor -1) replaces the list and a later one is appended to it. A null or
        // empty result passes EmptyList.INSTANCE instead.
        if (this.page == -1) {
            TaskListPresenter.TaskListView view = this.presenter.getView();
            if (!CollectionUtils.isEmpty(list)) {
                result = list;
            }
            view.onItemsLoaded(result);
        } else {
            TaskListPresenter.TaskListView view = this.presenter.getView();
            if (!CollectionUtils.isEmpty(list)) {
                result = list;
            }
            view.onMoreItemsLoaded(result);
        }
        // Code 300777 shows the error's reason text, -1 shows the try-again resource and returns,
        // and any other code is shown as its number, e.g. 404 as "404".
        if (requestError != null) {
            String message = String.valueOf(requestError.statusCode);
            int code = requestError.statusCode;
            if (code == 300777) {
                message = requestError.reason;
            } else if (code == -1) {
                UiUtils.INSTANCE.showToastRes(R.string.try_again);
                return;
            }
            UiUtils.INSTANCE.showToast(message);
        }
    }
}
