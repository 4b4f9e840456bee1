/*
 * One click listener serves two actions, chosen by the integer given to the constructor and run
 * with the two untyped arguments stored beside it. Type 0 treats the arguments as an Activity and
 * a TaskItem, shows a TwitterFollowAction dialog and logs a click event. Any other type treats
 * them as a UserNFTInfo and a BaseProfileFragment and opens the join link, either through an
 * external VIEW intent on the current activity or in the in-app browser.
 */
package com.walletconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pridadex.nft.domains.UserNFTInfo;
import com.pridadex.ui.main.airdrop.domain.TaskItem;
import com.pridadex.ui.main.me.BaseProfileFragment;
import com.pridadex.ui.web.AviveJSBrowserActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 runs the follow-task action, and every other value runs the
     * join-link action.
     */
    public final int type;

    /**
     * first and second are cast inside onClick, so their runtime types must match the chosen type;
     * a mismatch throws ClassCastException only when the view is clicked.
     */
    public final Object first;

    public final Object second;

    public ClickHandler(int id, Object param1, Object param2) {
        super();
        type = id;
        first = param1;
        second = param2;
    }

    @Override
    public final void onClick(View view) {
        final int id = type;
        final Object param2 = second;
        final Object param1 = first;
        switch (id) {
            case 0:
                Activity activity = (Activity) param1;
                TaskItem taskItem = (TaskItem) param2;
                // A null task throws here. A null activity is allowed: it only skips the dialog,
                // and the event is still logged.
                Intrinsics.checkNotNullParameter(taskItem, "$task");

                if (activity != null) {
                    DialogUtils.show(new TwitterFollowAction(activity, taskItem));
                }

                AnalyticsTracker.getInstance().logEvent("click_follow_twitter");
                break;
            default:
                UserNFTInfo userNFTInfo = (UserNFTInfo) param1;
                BaseProfileFragment baseProfileFragment = (BaseProfileFragment) param2;
                final int DEFAULT_INDEX = BaseProfileFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(userNFTInfo, "$result");
                Intrinsics.checkNotNullParameter(baseProfileFragment, "this$0");

                // isJoinOutside picks the route: true hands the link to an external VIEW intent,
                // and false opens it in the in-app browser.
                boolean boolValuezero = userNFTInfo.isJoinOutside();
                String String = "";
                if (boolValuezero) {
                    String joinLink = userNFTInfo.getJoinLink();
                    // A missing link becomes the empty string, so Uri.parse always receives a
                    // non-null argument.
                    if (joinLink == null) {
                        joinLink = String;
                    }
                    // Parsing and starting the activity sit inside a catch, so a failure such as
                    // ActivityNotFoundException is printed and the click does not crash.
                    try {
                        Uri parse = Uri.parse(joinLink);
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(link)");
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        // The intent is started from whatever activity ActivityTracker reports as
                        // current, not from the fragment; if none is reported, nothing opens.
                        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
                        if (currentActivity != null) {
                            currentActivity.startActivity(intent);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    AviveJSBrowserActivity.Launcher aviveJSBrowserActivity_Companions2 = AviveJSBrowserActivity.Companion;
                    // getContext returns null when the fragment is not attached, and that value is
                    // passed on as is.
                    Context context = baseProfileFragment.getContext();
                    String joinLink2 = userNFTInfo.getJoinLink();
                    if (joinLink2 == null) {
                        joinLink2 = String;
                    }
                    aviveJSBrowserActivity_Companions2.getClass();
                    AviveJSBrowserActivity.Launcher.start(context, joinLink2);
                }
                break;
        }
    }

}
