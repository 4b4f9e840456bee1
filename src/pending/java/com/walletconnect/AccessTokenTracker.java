/*
 * Lets a subclass react to access-token changes. The constructor registers an inner receiver with
 * LocalBroadcastManager for the token-changed action. Each matching broadcast hands the new token
 * from its extras to onCurrentAccessTokenChanged.
 */
package com.walletconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;

import java.util.HashSet;

public abstract class AccessTokenTracker {
    public static final int DEFAULT_FLAGS;
    /**
     * The field initializer runs before the constructor body, so this is false when the check
     * below runs, and registration happens for every new instance.
     */
    public boolean receiverRegistered = false;

    static {
        DEFAULT_FLAGS = 0;
    }

    public abstract void onCurrentAccessTokenChanged(AccessToken accessToken);

    public AccessTokenTracker() {
        ig5.g();
        AccessTokenReceiver accessTokenReceiver = new AccessTokenReceiver();
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(FacebookSdk.b());
        if (!this.receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED");
            instance.registerReceiver(accessTokenReceiver, intentFilter);
            this.receiverRegistered = true;
        }
    }

    public final class AccessTokenReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED".equals(intent.getAction())) {
                int flags = AccessTokenTracker.DEFAULT_FLAGS;
                int utilityFlag = Utility.a;
                HashSet<hr2> behaviors = FacebookSdk.a_5;
                AccessToken oldAccessToken = (AccessToken) intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN");
                AccessToken newAccessToken = (AccessToken) intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN");
                // LocalBroadcastManager delivers on the main thread, so the callback runs there;
                // the token is null when the intent lacks that extra.
                AccessTokenTracker.this.onCurrentAccessTokenChanged(newAccessToken);
            }
        }
    }
}
