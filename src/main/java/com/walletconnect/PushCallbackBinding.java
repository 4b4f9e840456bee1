/*
 * Holds two untyped objects for one of two callbacks, and each callback's casts decide what the
 * pair must be. onComplete treats owner as a MainBrowserBridge and argument as the shared content
 * string; it hides the bridge's loading indicator, then shares the file only when a non-empty path
 * arrived. bindFcmToken treats owner as an FcmPushClient and argument as a NamedValueSource, and
 * binds a non-empty token under that source's name through PushManager. Using a callback with the
 * other pair fails with a ClassCastException.
 */
package com.walletconnect;

import android.text.TextUtils;
import android.util.Log;

import com.android.web.jsbridge.support.BaseBridge;
import com.pridadex.ui.web.MainBrowserBridge;

import kotlin.jvm.internal.Intrinsics;

public final class PushCallbackBinding implements FileTask.Callback {
    public final Object owner;
    public final Object argument;

    public PushCallbackBinding(final Object owner, final Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onComplete(String filePath) {
        final BaseBridge mainBrowserBridge = (MainBrowserBridge)owner;
        final String argument = (String)this.argument;
        Intrinsics.checkNotNullParameter(mainBrowserBridge, "this$0");
        // Loading is hidden even when no file path comes back.
        mainBrowserBridge.hideLoading();
        if (!TextUtils.isEmpty(filePath)) {
            Intrinsics.checkNotNullExpressionValue(argument, "content");
            Intrinsics.checkNotNullExpressionValue(filePath, "filePath");
            MainBrowserBridge.shareFile(argument, filePath);
        }
    }

    public final void bindFcmToken(final String token) {
        final FcmPushClient owner = (FcmPushClient)this.owner;
        final NamedValueSource namedValueSource = (NamedValueSource)this.argument;
        owner.getClass();
        if (TextUtils.isEmpty((CharSequence)token)) {
            Log.e("PUSH_SDK", "obtainFCMToken failed");
        }
        else if (!TextUtils.isEmpty((CharSequence)token)) {
            Log.e("PUSH_SDK", new StringBuilder("### spring: ").append(token).append(", channel: ").append(namedValueSource.getName()).toString());
            PushManager.MANAGER.bindPushToken(namedValueSource.getName(), token);
        }
    }
}
