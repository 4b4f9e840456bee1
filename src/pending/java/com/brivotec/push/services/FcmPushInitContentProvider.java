/*
 * Startup hook built on InitializeContentProvider. initSdk installs an FcmChannel as PushManager's
 * channel, whose name FCMessagingService later passes along with each routed payload.
 * initWithContext starts Firebase with the given context.
 */
package com.brivotec.push.services;

import android.content.Context;

import channel.FcmChannel;

import com.brivotec.mms.core.init.InitializeContentProvider;

import initializer.FirebaseInitializer;

import java.util.HashSet;

import pushcore.PushManager;

public class FcmPushInitContentProvider extends InitializeContentProvider {
    @Override
    public final void initSdk() {
        new HashSet<>();
        FcmChannel fcmChannel = new FcmChannel();
        PushManager.getInstance().channel = fcmChannel;
    }

    @Override
    public final void initWithContext(Context context) {
        FirebaseInitializer.initialize(context);
    }
}
