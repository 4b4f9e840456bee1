/*
 * Broadcast receiver whose onReceive ignores the intent and does nothing.
 */
package com.brivotec.push.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushClearReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
