/*
 * A single click listener that serves several screens, with kind choosing what a click does. Kind
 * 0 turns on debug logging. Kind 1 closes an NFT list screen. Kind 2 opens a Twitter link, and
 * kind 3 opens a nickname edit dialog. Every other kind opens the security settings from a payment
 * password view. The caller must pair each kind with a target of the type its branch casts to, or
 * the click throws ClassCastException.
 */
package com.walletconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.meta.avive.R;
import com.pridadex.nft.NFTGroupListActivity;
import com.pridadex.ui.main.airdrop.domain.AirdropConfig;
import com.pridadex.ui.main.airdrop.domain.TaskItem;
import com.pridadex.ui.setting.SettingActivity;
import com.zendetor.auth.ui.sign.widget.ForgotPaymentPwdView;

public final class ClickDispatcher5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 3 have their own cases, and every other
     * value, negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Each branch casts this object to the type it needs. KeyEvent.Callback is a common supertype
     * of Activity and View, so either can be stored here.
     */
    public final KeyEvent.Callback target;

    public ClickDispatcher5(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                // Sets the in-process flag and also stores OPEN_LOG as true in DebugPrefs.mmkv
                // before showing the confirmation toast.
                DialogUtils.logEnabled = true;
                DebugPrefs.mmkv.putBoolean("OPEN_LOG", true);
                DebugConfigDialog.showToast("setting success! ");
                return;
            case 1:
                ((NFTGroupListActivity) callback).finish();
                return;
            case 2:
                TwitterFollowAction airdropTaskHolder = (TwitterFollowAction) callback;
                TaskItem taskItem = airdropTaskHolder.task;
                String twitterLinkValue;
                // The link is chosen in this order: the task's own link, then the airdrop config's
                // link when a config is loaded, then a fixed default. An empty string counts as
                // missing at each step.
                if (!TextUtils.isEmpty(taskItem.twitterLink)) {
                    twitterLinkValue = taskItem.twitterLink;
                } else {
                    AirdropConfig airdropConfig = AirdropConfigStore.config;
                    if (airdropConfig != null && !TextUtils.isEmpty(airdropConfig.twitterLink)) {
                        twitterLinkValue = airdropConfig.twitterLink;
                    } else {
                        twitterLinkValue = "https://twitter.com/ExampleProject";
                    }
                }
                try {
                    Uri parse = Uri.parse(twitterLinkValue);
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // The VIEW intent is started from whichever activity ActivityTracker reports
                    // as current. With none, the click does nothing. Any failure, such as no app
                    // able to open the link, is only printed.
                    Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
                    if (currentActivity != null) {
                        currentActivity.startActivity(intent);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            case 3:
                SettingActivity settingActivity = (SettingActivity) callback;
                String string = settingActivity.getString(R.string.edit_nickname);
                // The dialog opens prefilled with the nickname currently shown in nameTv, and
                // UpdateUserNameAction is handed to it as the action to run.
                String obj = settingActivity.getBinding().nameTv.getText().toString();
                UpdateUserNameAction updateUserNameAction = new UpdateUserNameAction(settingActivity);
                DialogUtils.show(new InputDialog(settingActivity, string, obj, updateUserNameAction));
                return;
            default:
                // Kinds 4 and above, and any negative kind, land here.
                ForgotPaymentPwdView forgotPaymentPwdView = (ForgotPaymentPwdView) callback;
                Context context = forgotPaymentPwdView.getContext();
                AuthCore.INSTANCE.openSecuritySettings(context);
                return;
        }
    }
}
