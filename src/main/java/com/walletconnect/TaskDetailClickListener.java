/*
 * Handles a click on a task in TaskDetailActivity: a pending task opens its Twitter URL from the
 * currently tracked activity and logs an enter_task_detail event with the task id, while a
 * rejected or approved task only shows a toast.
 */
package com.walletconnect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.meta.avive.R;
import com.pridadex.ui.main.force.task.TaskDetailActivity;
import com.pridadex.ui.main.force.task.domains.TaskInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDetailClickListener implements View.OnClickListener {

    public final TaskInfo task;
    public final TaskDetailActivity activity;

    public TaskDetailClickListener(TaskDetailActivity activity, TaskInfo task) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final int DEFAULT_VALUE = TaskDetailActivity.DEFAULT_VALUE;
        TaskInfo task = this.task;
        Intrinsics.checkNotNullParameter(task, "$task");
        TaskDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (task.isUserPending()) {
            String link = task.getTwitterUrl();
            // A missing URL becomes an empty string, so Uri.parse still gets a non-null argument.
            if (link == null) {
                link = "";
            }
            // Any failure here, such as startActivity finding no app for the URI, is printed and
            // swallowed, so the analytics event below is still logged.
            try {
                Uri parse = Uri.parse(link);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(link)");
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                // If no activity is currently tracked, nothing opens, but the event is still
                // logged.
                Activity lastResumedActivity = ActivityTracker.getInstance().getCurrentActivity();
                if (lastResumedActivity != null) {
                    lastResumedActivity.startActivity(intent);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("string", task.getTaskId());
            AnalyticsTracker.getInstance().logEvent(bundle, "enter_task_detail");
            // Returning here skips the toast checks for pending tasks.
            return;
        }

        if (task.isUserRejected()) {
            ToastUtil.show(R.string.task_limit, activity);
        }
        // Not an else branch: a task that is both rejected and approved shows both toasts.
        if(task.isUserApproved()){
            ToastUtil.show(R.string.task_done,activity);
        }

    }
}
