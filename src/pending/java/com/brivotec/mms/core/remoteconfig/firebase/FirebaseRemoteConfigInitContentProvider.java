/*
 * Content-provider hooks: doInitialize starts Firebase with the given context, and initSdk creates
 * the shared RemoteConfigManager instance if none exists yet.
 */
package com.brivotec.mms.core.remoteconfig.firebase;

import android.content.Context;
import android.util.Log;

import com.brivotec.mms.core.init.InitializeContentProvider;

import remoteconfig.RemoteConfigManager;

import firebase.FirebaseInitializer;

/**
 * 远程配置ContentProvider初始化
 *
 */
public class FirebaseRemoteConfigInitContentProvider extends InitializeContentProvider {

    @Override
    public final void initSdk() {
        // The null check is repeated under the class lock, so threads racing through the outer
        // check still create at most one manager.
        if (RemoteConfigManager.instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (RemoteConfigManager.instance == null) {
                    RemoteConfigManager.instance = new RemoteConfigManager();
                }
            }
        }
    }

    @Override
    public final void doInitialize(Context context) {
        Log.e("", "### Firebase RemoteConfig Init ContentProvider doInitialize");
        FirebaseInitializer.initialize(context);
    }
}
