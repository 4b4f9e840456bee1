/*
 * Fills one task row from a TaskInfo: status text and selected state, title, an optional
 * description line, and a start–end date range. It then shows either a claimed label or the reward
 * area, and loads the reward image with Glide. The row's binding is built through
 * TaskItemBindingFactory on the first bind and reused for later binds of the same holder.
 */
package com.walletconnect;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meta.avive.R;
import com.pridadex.ui.main.force.task.domains.TaskInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TaskItemViewHolder extends BaseViewHolder2<TaskInfo> {
    public final Lazy binding;
    /**
     * One instance is shared by every holder. The US locale keeps month abbreviations in English
     * whatever the device language is.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);

    @Override
    public final void bind(int position, Object o) {
        TaskInfo item = (TaskInfo) o;
        // A null item leaves the row showing whatever it displayed before.
        if (item != null){
            TaskItemBinding viewBinding = (TaskItemBinding) this.binding.getValue();
            // The status view is selected while the task runs and unselected once it has ended,
            // matching the status string set next.
            viewBinding.taskStatusTv.setSelected(!item.isTaskEnded());
            viewBinding.taskStatusTv.setText(item.isTaskEnded() ? UiUtils.INSTANCE.resolveString(R.string.task_end) :
                    UiUtils.INSTANCE.resolveString(R.string.task_process));
            viewBinding.taskNameTv.setText(item.getTitle());
            TextView limitView = viewBinding.taskLimitTv;

            boolean taskDesc = TextUtils.isEmpty(item.getDescription());

            // An empty or null description hides the limit line.
            limitView.setVisibility(taskDesc ? View.GONE : View.VISIBLE);

            viewBinding.taskLimitTv.setText(item.getDescription());

            // Start and end times are taken as seconds and scaled to milliseconds for Date. For
            // example, 1000 seconds becomes 1000000 ms, and the long literal makes the product a
            // long.
            viewBinding.taskDateTv.setText(dateFormat.format(new Date(item.getStartTime() * 1000L)) +
                    " - " + dateFormat.format(new Date(item.getEndTime() * 1000L)));

            // Approved users see only the claimed label. Everyone else sees the reward container
            // filled with the reward description.
            if (item.isUserApproved()) {
                viewBinding.taskClaimedTv.setVisibility(View.VISIBLE);
                viewBinding.taskRewardContainer.setVisibility(View.GONE);
            } else {
                viewBinding.taskClaimedTv.setVisibility(View.GONE);
                viewBinding.taskRewardContainer.setVisibility(View.VISIBLE);
                viewBinding.taskIntoTv.setText(item.getRewardDesc());
            }

            // The reward image loads for every item, claimed or not.
            Glide.with(viewBinding.taskIv).load(item.getRewardImg()).into(viewBinding.taskIv);
        }
    }

    public TaskItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        binding = LazyKt.lazy(new TaskItemBindingFactory(itemView));
    }
}
