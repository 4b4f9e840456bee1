/*
 * Click handler that sends a Twitter username and the task's target Twitter id to the server for
 * an airdrop task. It returns early when the task can already be collected or the name field is
 * empty; otherwise it shows the model's loading view, builds a JSON body and enqueues an
 * updateTwitter call whose response is parsed by SuccessParser.PARSER and passed to a
 * ModelCallback of kind 1.
 */
package com.walletconnect;

import android.text.TextUtils;
import android.view.View;

import com.pridadex.ui.main.airdrop.domain.TaskItem;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;

public final class TaskCollectClickListener implements View.OnClickListener {
    public final TwitterFollowBinding binding;
    public final TwitterFollowAction owner;

    public TaskCollectClickListener(TwitterFollowAction owner, TwitterFollowBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TwitterFollowAction this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TwitterFollowBinding this_apply = this.binding;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        TaskItem task = this$0.task;
        // A task that can already be collected needs no update, so the click does nothing.
        if (task.canCollect) {
            return;
        }
        String id = this_apply.etTwitterName.getText().toString();
        if (!TextUtils.isEmpty(id)) {
            String twitterId = task.twitterId;
            Intrinsics.checkNotNullExpressionValue(twitterId, "task.twitterId");
            AirdropTaskModel model = this$0.model;
            model.getClass();
            Intrinsics.checkNotNullParameter(id, "id");
            model.getView().showLoading();
            ModelCallback callback = new ModelCallback(model, 1);
            MintRepository settingRepository = model.settingRepository;
            settingRepository.getClass();
            JSONObject jSONObject = new JSONObject();
            JsonHelper.put(jSONObject, "twitter_username", id);
            JsonHelper.put(jSONObject, "followed_twitter_id", twitterId);
            MintApi2 mintApi2 = settingRepository.getService();
            // When the service or the call is null, no request is sent.
            if (mintApi2 != null) {
                Call<ResponseBody> updateTwitter = mintApi2.updateTwitter(ApiService.postJson(jSONObject));
                if (updateTwitter != null) {
                    updateTwitter.enqueue(new CallbackAdapter<>(callback, SuccessParser.PARSER));
                }
            }
        }
    }
}
