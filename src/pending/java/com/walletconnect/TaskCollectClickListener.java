package com.walletconnect;

import android.text.TextUtils;
import android.view.View;

import com.pridadex.ui.main.airdrop.domain.TaskItem;

import org.json.JSONObject;

/**
 * On click, submits the entered Twitter username for the holder's task.
 */
public final class TaskCollectClickListener implements View.OnClickListener {
    public final TaskItemBinding binding;
    public final TaskItemHolder owner;

    public TaskCollectClickListener(TaskItemHolder owner, TaskItemBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TaskItemHolder this$0 = this.owner;
        Intrinsics.f(this$0, "this$0");
        TaskItemBinding this_apply = this.binding;
        Intrinsics.f(this_apply, "$this_apply");
        TaskItem task = this$0.task;
        // A task that can already be collected skips the submission entirely.
        if (task.canCollect) {
            return;
        }
        String id = this_apply.etTwitterName.getText().toString();
        // An empty username sends nothing and shows no loading state.
        if (!TextUtils.isEmpty(id)) {
            String twitterId = task.twitterId;
            Intrinsics.e(twitterId, "task.twitterId");
            AirdropTaskModel model = this$0.model;
            model.getClass();
            Intrinsics.f(id, "id");
            // Loading is shown before the request body is built.
            model.getView().showLoading();
            ModelCallback callback = new ModelCallback(model, 1);
            SettingRepository settingRepository = model.settingRepository;
            settingRepository.getClass();
            JSONObject jSONObject = new JSONObject();
            JsonUtil.put(jSONObject, "twitter_username", id);
            JsonUtil.put(jSONObject, "followed_twitter_id", twitterId);
            MintApi2 mintApi2 = (MintApi2) settingRepository.getService();
            // If the service or the call is null, nothing is sent.
            if (mintApi2 != null) {
                Call2 updateTwitter = mintApi2.updateTwitter(SettingRepository.postJson(jSONObject));
                if (updateTwitter != null) {
                    // The request runs asynchronously, and its outcome reaches callback through
                    // the adapter.
                    updateTwitter.enqueue(new CallbackAdapter(callback, Toaster.SHOW_ERROR));
                }
            }
        }
    }
}
