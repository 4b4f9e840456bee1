/*
 * Handles the reply to the airdrop task list request by updating the presenter and its view.
 * Loading is hidden first, whatever the outcome. A null result reports a load error; otherwise the
 * detail and the task list are parsed from JSON, stored on the presenter and shown.
 */
package com.walletconnect;

import com.pridadex.ui.main.airdrop.AirdropPresenter;
import com.pridadex.ui.main.airdrop.domain.AirdropDetail;
import com.pridadex.ui.main.airdrop.domain.TaskItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Result of the task list: its data holds the user's airdrop state ("detail") and the tasks
 * ("list"). afterAction is set when the load follows a start or a collect.
 */
public final class AirdropTasksCallback implements ResponseCallback<JSONObject> {
    public final AirdropPresenter presenter;
    public final boolean afterAction;

    public AirdropTasksCallback(AirdropPresenter presenter, boolean afterAction) {
        this.presenter = presenter;
        this.afterAction = afterAction;
    }

    @Override
    public final void onResult(RequestError error, JSONObject result) {
        AirdropPresenter.AirdropView view = presenter.getView();
        view.hideLoading();
        if (result == null) {
            view.onLoadError();
            return;
        }
        JSONObject detail = result.optJSONObject("detail");
        // A reply without detail leaves presenter.detail as it was and skips showDetail.
        if (detail != null) {
            presenter.detail = CommonUtils.fromJson(detail.toString(), AirdropDetail.class);
            view.showDetail(presenter.detail);
        }
        List<TaskItem> tasks = new ArrayList<>();
        JSONArray list = result.optJSONArray("list");
        // A missing list gives an empty task list, which still replaces presenter.tasks and is
        // shown; the null check in the loop condition keeps length from being called on null.
        for (int i = 0; list != null && i < list.length(); i++) {
            // Each item goes back to its string form so CommonUtils.fromJson can build a TaskItem
            // from it.
            tasks.add(CommonUtils.fromJson(list.optJSONObject(i).toString(), TaskItem.class));
        }
        presenter.tasks = tasks;
        view.showTasks(tasks);
    }
}
