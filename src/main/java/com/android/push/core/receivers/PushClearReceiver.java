/*
 * Receives a broadcast and does nothing with it, because onReceive has an empty body.
 */
package com.android.push.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushClearReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
    }

}
