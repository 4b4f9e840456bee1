/*
 * Builds a TaskItemBinding for a task list row by looking up each required child view of the
 * captured root in a fixed order. invoke runs through the Function0 interface, here from a Kotlin
 * lazy delegate in TaskItemViewHolder, so the lookups run once on first access. The first missing
 * view stops the search, and its resource name goes into the thrown exception.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.meta.avive.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskItemBindingFactory extends Lambda implements Function0 {

    public TaskItemBindingFactory(View view) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.view = view;
    }
    public final View view;

    @Override
    public Object invoke() {
        // Updated before each lookup, so after a failed lookup it still holds the id of the view
        // that was missing.
        int layoutId;

        final View root = this.view;

        layoutId = R.id.task_claimed_tv;

        TextView taskClaim;

        taskClaim = (TextView) ViewBindings.findChildViewById(root, R.id.task_claimed_tv);
        if (taskClaim != null) {
            layoutId = R.id.task_date_tv;
            TextView taskDate = (TextView) ViewBindings.findChildViewById(root, R.id.task_date_tv);
            if (taskDate != null) {
                layoutId = R.id.task_into_tv;
                TextView taskInto = (TextView) ViewBindings.findChildViewById(root, R.id.task_into_tv);
                if (taskInto != null) {
                    layoutId = R.id.task_iv;
                    ImageView taskIv = (ImageView) ViewBindings.findChildViewById(root, R.id.task_iv);
                    if (taskIv != null) {
                        layoutId = R.id.task_limit_tv;
                        TextView taskLimit = (TextView) ViewBindings.findChildViewById(root, R.id.task_limit_tv);
                        if (taskLimit != null) {
                            layoutId = R.id.task_name_tv;
                            TextView taskName = (TextView) ViewBindings.findChildViewById(root, R.id.task_name_tv);
                            if (taskName != null) {
                                layoutId = R.id.task_reward_container;
                                LinearLayout taskReward = (LinearLayout) ViewBindings.findChildViewById(root, R.id.task_reward_container);
                                if (taskReward != null) {
                                    layoutId = R.id.task_status_tv;
                                    TextView taskStatus = (TextView) ViewBindings.findChildViewById(root, R.id.task_status_tv);
                                    if (taskStatus != null) {
                                        // Reached only when all eight children are found. The root
                                        // itself is cast to RelativeLayout, so a root of any other
                                        // type fails here with a ClassCastException rather than
                                        // with the exception below.
                                        return new TaskItemBinding((RelativeLayout) root, taskClaim, taskDate, taskInto, taskIv, taskLimit, taskName, taskReward, taskStatus);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // Example: if task_date_tv is absent, layoutId still holds R.id.task_date_tv. The message
        // then ends with that view's full resource name in package:id/name form.
        String resourceName = this.view.getResources().getResourceName(layoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
