/*
 * Routes one click listener to one of four handlers, chosen by the action index given with the
 * owner at construction. Each branch casts the owner back to the type that index expects. 0
 * dismisses an airdrop round record dialog. 1 checks a typed task link and opens the verification
 * page in a web fragment. 2 opens the configured official website in the in-app browser. Any other
 * value dismisses a disconnect dialog and confirms to its listener. An owner whose type does not
 * match its index fails the cast with a ClassCastException on click.
 */
package com.walletconnect;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.fragment.app.FragmentTransaction;

import com.meta.avive.R;
import com.pridadex.ui.main.airdrop.domain.AirdropConfig;
import com.pridadex.ui.main.force.task.TaskDetailActivity;
import com.pridadex.ui.main.force.task.domains.TaskInfo;
import com.pridadex.ui.setting.SettingActivity;
import com.pridadex.ui.web.AviveJSBrowserActivity;
import com.pridadex.ui.web.AviveJSFragment;

import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Every value other than 0, 1 and 2 reaches the disconnect-dialog
     * branch.
     */
    public final int action;
    /**
     * Typed as the shared listener interface so this one field can hold any of the four owner
     * types.
     */
    public final View.OnCreateContextMenuListener owner;

    public ActionClickListener(View.OnCreateContextMenuListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        View.OnCreateContextMenuListener owner = this.owner;
        // The action index selects which owner's click handler runs.
        switch (action) {
            case 0: {
                AirdropRoundRecordDialog dialog = (AirdropRoundRecordDialog) owner;
                Intrinsics.checkNotNullParameter(dialog, "");
                dialog.dismiss();
                return;
            }
            case 1: {
                TaskDetailActivity activity = (TaskDetailActivity) owner;
                int defaultValue = TaskDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "");
                View linkInput = activity.getBinding().taskLinkEt;
                if (linkInput != null) {
                    // Hides the soft keyboard for the link field. The step is skipped when the
                    // field or the input method service is missing.
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(linkInput.getWindowToken(), 0);
                    }
                }
                Editable text = activity.getBinding().taskLinkEt.getText();
                Intrinsics.checkNotNullExpressionValue(text, "mBinding.taskLinkEt.text");
                String link = StringsKt.trim(text).toString();
                boolean invalid = true;
                if (!TextUtils.isEmpty(link) && StringsKt.startsWith(link, "http", false)) {
                    invalid = false;
                }
                // A valid link still falls through to the error toast when the activity has no
                // task info.
                if (!invalid && activity.getTaskInfo() != null) {
                    StringBuilder sb = new StringBuilder();
                    TaskInfo taskInfo = activity.getTaskInfo();
                    String taskType = null;
                    StringBuilder append = sb.append(taskInfo != null ? taskInfo.getVerifyHtmlUrl() : null).append("");
                    String encode = URLEncoder.encode(link);
                    StringBuilder append2 = append.append(encode).append("&tw_type=");
                    TaskInfo taskInfo2 = activity.getTaskInfo();
                    if (taskInfo2 != null) {
                        taskType = taskInfo2.getTaskType();
                    }
                    String url = append2.append(taskType).toString();
                    AviveJSFragment aviveJSFragment = activity.getWebFragment();
                    // On first use a fragment is created and its url field is set before the add
                    // transaction. Later uses reuse that fragment and reload its web view
                    // directly.
                    if (aviveJSFragment == null) {
                        activity.setWebFragment(new AviveJSFragment());
                        activity.getWebFragment().url = url;
                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                        AviveJSFragment aviveJSFragment2 = activity.getWebFragment();
                        Intrinsics.checkNotNull(aviveJSFragment2);
                        transaction.add(R.id.webview_container, aviveJSFragment2).commitAllowingStateLoss();
                    } else {
                        aviveJSFragment.url = url;
                        WebView webView = aviveJSFragment.webView;
                        if (webView != null) {
                            // Reloads only when the fragment already has a web view. Otherwise
                            // only the stored url changes.
                            webView.loadUrl(aviveJSFragment.resolveUrl(url));
                        }
                    }
                    // On success the link input is hidden and the web layout is shown in its
                    // place.
                    ActivityTaskDetailLayoutBinding binding = activity.getBinding();
                    binding.linkInputLayout.setVisibility(View.GONE);
                    binding.webLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Reached for an empty link, a link without the "http" prefix, or missing task
                // info. The field background is switched to the alert drawable.
                ToastUtil.show(R.string.input_link, activity);
                activity.getBinding().taskLinkEt.setBackgroundResource(R.drawable.bg_input_empty_alert);
                return;
            }
            case 2: {
                SettingActivity activity = (SettingActivity) owner;
                int defaultFlags = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "");
                AirdropConfig airdropConfig = AirdropConfigStore.config;
                // When AirdropConfigStore.config is null, the launcher receives null as the
                // address.
                AviveJSBrowserActivity.Launcher.launch(activity, airdropConfig != null ? airdropConfig.officialWebsite : null);
                return;
            }
            default: {
                DisconnectDialog dialog = (DisconnectDialog) owner;
                int defaultValue = DisconnectDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "");
                // The dialog is dismissed before the listener is notified. With no listener set,
                // dismissing is the only effect.
                dialog.dismissAllowingStateLoss();
                DisconnectDialog.DisconnectListener listener = dialog.getListener();
                if (listener != null) {
                    listener.onConfirm();
                }
                return;
            }
        }
    }
}
