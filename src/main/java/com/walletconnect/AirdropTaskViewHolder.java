package com.walletconnect;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.android.common.ui.ui.widgets.TextDrawableView;
import com.meta.avive.R;
import com.pridadex.ui.main.airdrop.domain.CollectTaskEvent;
import com.pridadex.ui.main.airdrop.domain.TaskItem;

import de.greenrobot.event.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AirdropTaskViewHolder extends BaseViewHolder2<TaskItem> {

    public final Lazy binding$delegate;
    public View.OnClickListener collectClickListener;

    /**
     * The lazy binding is created on first use and then reused for every later bind.
     */
    public final void bindTask(TaskItem task) {
        getBinding().titleTv.setText(task.title);
        getBinding().descTv.setText(task.description);
        // The activated state and click listener are always set together, so a recycled holder
        // never keeps the other state's listener.
        if (task.canCollect) {
            getBinding().getTv.setActivated(true);
            // CancelClickListener case 1 (an R8 group; ui's class serves InputDialog): the collect click.
            // A row of the reward list (TaskListFragment) is handed no listener: its collect goes
            // to the screen hosting the list as a CollectTaskEvent.
            getBinding().getTv.setOnClickListener(v -> {
                if (collectClickListener != null) {
                    collectClickListener.onClick(v);
                } else {
                    CollectTaskEvent event = new CollectTaskEvent();
                    event.mTaskItem = task;
                    EventBus.getDefault().post(event);
                }
            });
        } else {
            getBinding().getTv.setActivated(false);
            getBinding().getTv.setOnClickListener(new InactiveClickListener());
        }
        // The twitter row is added to otherWrapper before its children are checked. A missing
        // child then throws after the row is already attached.
        // A row of the reward list is bound again on each load: the twitter row of the last bind
        // goes first.
        getBinding().otherWrapper.removeAllViews();
        if (!TextUtils.isEmpty(task.twitterLink)) {
            ItemAirdropTaskBinding itemBinding = getBinding();
            Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            View itemTwitter = LayoutInflater.from(itemView.getContext()).inflate(R.layout.airdrop_task_twitter_bottom, null);
            itemBinding.otherWrapper.addView(itemTwitter);
            // i always holds the id being checked, so the exception names the first missing view.
            int i = R.id.bind_area;
            if (((LinearLayout) ViewBindings.findChildViewById(itemTwitter, R.id.bind_area)) != null) {
                i = R.id.info_area;
                if (((LinearLayout) ViewBindings.findChildViewById(itemTwitter, R.id.info_area)) != null) {
                    i = R.id.jump_twitter;
                    TextDrawableView textView = (TextDrawableView) ViewBindings.findChildViewById(itemTwitter, R.id.jump_twitter);
                    if (textView != null) {
                        LinearLayout linearLayout = (LinearLayout) itemTwitter;
                        String buttonText = task.buttonText;
                        // Only a null buttonText falls back to the default string. An empty string
                        // is shown as-is.
                        textView.setText(buttonText == null ? UiUtils.INSTANCE.resolveString(Integer.valueOf(R.string.default_twitter_name)) : buttonText);
                        // ClickHandler case 0 (an R8 group whose other case needs the profile
                        // screen): opens the follow dialog and logs the click.
                        textView.setOnClickListener(new ClickListenerAdapter(v -> {
                            if (currentActivity != null) {
                                DialogUtils.show(new TwitterFollowAction(currentActivity, task));
                            }
                            AnalyticsTracker.getInstance().logEvent("click_follow_twitter");
                        }));
                        return;
                    }
                }
            }
            String resourceName = itemTwitter.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public AirdropTaskViewHolder(View itemView) {
        super(itemView);
        binding$delegate = LazyKt.lazy(new BindingFactory(itemView));
    }

    @Override
    public final void bind(int position, Object item) {
        // Any item that is not a TaskItem throws ClassCastException.
        bindTask((TaskItem) item);
    }

    public final ItemAirdropTaskBinding getBinding() {
        return (ItemAirdropTaskBinding) binding$delegate.getValue();
    }

    public static final int TWITTER_TYPE = 0;
}
