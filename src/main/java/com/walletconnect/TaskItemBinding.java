/*
 * Holds the views of one task row, already found and handed in through the constructor; getRoot
 * returns the RelativeLayout row itself.
 */
package com.walletconnect;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one task row (layout item_task_layout).
 */
public final class TaskItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView taskClaimedTv;
    public final TextView taskDateTv;
    public final TextView taskIntoTv;
    public final ImageView taskIv;
    public final TextView taskLimitTv;
    public final TextView taskNameTv;
    public final LinearLayout taskRewardContainer;
    public final TextView taskStatusTv;

    /**
     * Takes every view ready-made and does no lookup or null check, so a caller must pass the
     * views of one and the same inflated row.
     */
    public TaskItemBinding(RelativeLayout root, TextView taskClaimedTv, TextView taskDateTv, TextView taskIntoTv,
                           ImageView taskIv, TextView taskLimitTv, TextView taskNameTv,
                           LinearLayout taskRewardContainer, TextView taskStatusTv) {
        this.root = root;
        this.taskClaimedTv = taskClaimedTv;
        this.taskDateTv = taskDateTv;
        this.taskIntoTv = taskIntoTv;
        this.taskIv = taskIv;
        this.taskLimitTv = taskLimitTv;
        this.taskNameTv = taskNameTv;
        this.taskRewardContainer = taskRewardContainer;
        this.taskStatusTv = taskStatusTv;
    }

    /**
     * Fulfils ViewBinding, so generic code can reach the row's view without knowing this class.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
