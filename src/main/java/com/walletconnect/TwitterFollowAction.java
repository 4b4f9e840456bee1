package com.walletconnect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meta.avive.R;
import com.pridadex.ui.main.airdrop.domain.AirdropConfig;
import com.pridadex.ui.main.airdrop.domain.TaskItem;

/**
 * The Twitter-follow step of an airdrop task: a button opens the Twitter page to follow, and the
 * user sends the username he followed it with.
 */
public final class TwitterFollowAction extends LoadingDialog {
    public final TaskItem task;
    public final AirdropTaskModel model = new AirdropTaskModel();
    public TwitterFollowBinding binding;

    public TwitterFollowAction(Activity activity, TaskItem task) {
        super(activity);
        this.task = task;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_twitter_follow;
    }

    @Override
    public final void bindViews() {
        model.attach(getContext(), this);
        binding = TwitterFollowBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.followTv.setOnClickListener(v -> openTwitter());
        binding.submitTv.setOnClickListener(new TaskCollectClickListener(this, binding));
    }

    /** Opens the task's Twitter link, else the configured one, in the system browser. */
    public final void openTwitter() {
        String link = task.twitterLink;
        if (TextUtils.isEmpty(link)) {
            AirdropConfig config = AirdropConfigStore.config;
            link = config != null && !TextUtils.isEmpty(config.twitterLink) ? config.twitterLink : "https://twitter.com/ExampleProject";
        }
        try {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity != null) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        model.release();
    }
}
