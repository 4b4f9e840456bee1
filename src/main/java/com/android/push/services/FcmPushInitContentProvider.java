/*
 * Content provider startup hook for the push service. initSdk installs a new DefaultPushHandler as
 * the shared default handler, whose name FCMessagingService dispatches under. doInitialize passes
 * the context to PushInitializer.
 */
package com.android.push.services;

import android.content.Context;

import com.android.mms.core.init.InitializeContentProvider;
import com.walletconnect.DefaultPushHandler;
import com.walletconnect.PushInitializer;
import com.walletconnect.PushSdkConfig;

import java.util.HashSet;
import java.util.Set;

public class FcmPushInitContentProvider extends InitializeContentProvider {

    @Override
    public final void initSdk() {
        DefaultPushHandler defaultHandler;
        Set<String> protocols = new HashSet<>();
        defaultHandler = new DefaultPushHandler();
        PushSdkConfig.getInstance().defaultHandler = defaultHandler;
    }

    @Override
    public final void doInitialize(Context context) {
        PushInitializer.initialize(context);
    }
}
