package com.walletconnect;

import android.app.ProgressDialog;
import android.net.Uri;

import com.android.app.muser.ui.feedback.FeedbackActivity;

import java.util.List;

/**
 * Sends the feedback screen's text, contact and pictures. Blank text is not sent
 * (R.string.feedback_is_empty); a sent feedback closes the screen, a failed one says so and
 * leaves the form as it was.
 */
public final class FeedbackSubmitter {
    public final ProfileRepository repository = new ProfileRepository();
    public ProgressDialog progressDialog;

    public void submit(FeedbackActivity activity, String content, String contact, List<Uri> images) {
        if (content.trim().isEmpty()) {
            ToastUtil.show(StringResources2.feedback_is_empty, activity);
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(StringResources2.feedback_sending));
        progressDialog.setCanceledOnTouchOutside(false);
        DialogUtils.show(progressDialog);
        repository.sendFeedback(activity, content.trim(), contact.trim(), images, (error, answer) -> {
            DialogUtils.dismiss(progressDialog);
            if (error != null) {
                ToastUtil.show(StringResources2.feedback_send_failed, activity);
                return;
            }
            activity.finish();
        });
    }
}
