/*
 * Loads task details and submits verification results. Each request goes through the repository
 * service wrapped in a CallbackAdapter with a parser. loadTasks passes parsed task info to a
 * TaskInfoCallback, and verifyTwitterFinish passes the server's answer to a TaskCallback. That
 * callback then calls the static sendVerifyResult on both success and error, which logs a
 * verify_result analytics event.
 */
package com.pridadex.ui.main.force.task;

import android.os.Bundle;

import com.pridadex.ui.main.force.task.domains.TaskInfo;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.MvpView;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.ApiService;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.RequestError;
import com.walletconnect.TaskInfoParser;
import com.walletconnect.TwitterTaskRepository;
import com.walletconnect.SuccessParser;
import com.walletconnect.TaskInfoCallback;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TaskPresenter extends BasePresenter<TaskPresenter.TaskView> {
    public final TwitterTaskRepository taskRepo = new TwitterTaskRepository();

    /**
     * Requests tasks of the given type and hands the outcome to a TaskInfoCallback built with this presenter.
     */
    public final void loadTasks(int type) {
        TaskInfoCallback callback = new TaskInfoCallback(this);
        taskRepo.getService().getTaskDetail(type).enqueue(new CallbackAdapter<>(callback, TaskInfoParser.instance));
    }

    /**
     * Sends the result of the web verification of the task link; TaskCallback handles the answer.
     */
    public final void verifyTwitterFinish(int taskId, String result) {
        // The result string is wrapped as the JSON object {"result": result} and sent as the
        // request body through ApiService.postJson.
        JSONObject body = new JSONObject();
        try {
            body.put("result", result);
        } catch (JSONException e) {
            // With a literal key and a String value, put has nothing to reject here, so the
            // checked exception is only rethrown unchecked.
            throw new IllegalStateException(e);
        }
        taskRepo.getService().verifyTwitterFinish(taskId, ApiService.postJson(body))
                .enqueue(new CallbackAdapter<>(new TaskCallback(this), SuccessParser.PARSER));
    }

    public interface TaskView extends MvpView {
        void showLoading();

        void hideLoading();

        void showTask(TaskInfo taskInfo);

        void onVerifySuccess();

        void hideVerifyLoading();
    }

    public static void sendVerifyResult(RequestError error, Boolean result) {
        Bundle bundle = new Bundle();
        // Intrinsics.areEqual treats null as not equal to TRUE, so a null result is logged as
        // result=false.
        bundle.putBoolean("result", Intrinsics.areEqual(result, Boolean.TRUE));
        // fail_reason is added only when an error exists; the success path passes null, so the key
        // is left out.
        if (error != null) bundle.putInt("fail_reason", error.statusCode);
        AnalyticsTracker.getInstance().logEvent(bundle, "verify_result");
    }
}
