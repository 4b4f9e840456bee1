/*
 * Turns a tap in the task list into opening TaskDetailActivity, with the tapped TaskInfo passed as
 * an extra.
 */
package com.walletconnect;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridadex.ui.main.force.task.TaskDetailActivity;
import com.pridadex.ui.main.force.task.domains.TaskInfo;

/**
 * A tap on a task of the task list opens its detail (extra KEY_TASK_INFO).
 */
public final class TaskItemClickListener implements ItemActionListener<TaskInfo> {
    public final Fragment fragment;

    public TaskItemClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, TaskInfo task) {
        FragmentActivity activity = fragment.getActivity();
        // If the fragment has no activity or the task is null, the tap ends without navigating.
        if (activity == null || task == null) {
            return;
        }
        // This putExtra overload compiles only because TaskInfo is Parcelable or Serializable.
        activity.startActivity(new Intent(activity, TaskDetailActivity.class).putExtra("KEY_TASK_INFO", task));
    }
}
