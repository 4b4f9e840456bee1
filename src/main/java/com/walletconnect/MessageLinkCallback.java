/*
 * One callback object serving three callers, each reading the shared owner as a different type: a
 * MessageDetailFragment for item clicks, a WebActivity for activity results, and a FlowableEmitter
 * for web3j filter events. Only the method that matches the owner's real type may be called,
 * because each one casts unconditionally. Item clicks decide between an in-app browser, a system
 * VIEW intent and a toast based on the message's URL.
 */
package com.walletconnect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.pridadex.message.MessageDetailFragment;
import com.pridadex.message.domains.MessageDetail;
import com.pridadex.ui.web.AviveJSBrowserActivity;
import com.zendetor.network.controller.WebActivity;

import org.web3j.protocol.core.filters.Callback;

import io.reactivex.FlowableEmitter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MessageLinkCallback implements ItemActionListener, ActivityResultCallback, Callback {
    public final Object owner;

    public MessageLinkCallback(Object target) {
        this.owner = target;
    }

    /**
     * Does nothing for a null or empty URL, or when the fragment has no host activity.
     */
    @Override // com.walletconnect.ItemActionListener
    public final void onItemClick(int position, Object item) {
        MessageDetailFragment messageDetailFragment = (MessageDetailFragment) this.owner;
        MessageDetail detail = (MessageDetail) item;
        int i2 = MessageDetailFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(messageDetailFragment, "this$0");
        String url = detail.getUrl();
        if (!(url == null || url.length() == 0)) {
            FragmentActivity activity = messageDetailFragment.getActivity();
            if (activity != null) {
                // The match is case-sensitive, and "https" links pass as well; anything else, such
                // as a custom scheme, is only shown as a toast.
                if (StringsKt.startsWith(url, "http", false)) {
                    // Normal links open in the in-app browser using the fragment's activity. Other
                    // links go to the system as an ACTION_VIEW intent.
                    if (detail.isNormalLink()) {
                        AviveJSBrowserActivity.Companion.getClass();
                        AviveJSBrowserActivity.Launcher.launch(activity, url);
                    } else {
                        // Any failure, such as no app able to handle the intent, is printed and
                        // swallowed so the click never crashes the screen.
                        try {
                            Uri uri = Uri.parse(url);
                            Intrinsics.checkNotNullExpressionValue(uri, "parse(link)");
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // The intent is started from the tracked current activity, not the
                            // fragment's own one; if none is tracked, it is silently dropped.
                            Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
                            if (currentActivity != null) {
                                currentActivity.startActivity(intent);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else {
                    UiUtils.INSTANCE.showToast(url);
                }
            }
        }
    }

    /**
     * Hands the result to WebActivity's static handler along with the owning activity.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        WebActivity.onLauncherResult((WebActivity) this.owner, (ActivityResult) result);
    }

    /**
     * Pushes each filter event string into the emitter, so the owner must be a FlowableEmitter of
     * String.
     */
    @Override // org.web3j.protocol.core.filters.Callback
    public final void onEvent(Object value) {
        ((FlowableEmitter<String>) this.owner).onNext((String) value);
    }
}
