package com.walletconnect;

import android.content.Intent;

import com.android.push.core.domain.PushMessage;

/**
 * Handles push messages of the app: onInit() when the module is installed, handleMessage() for
 * each message, openActivity() for a tapped notification.
 */
public interface PushHandler {
    void onInit();

    void handleMessage(PushMessage pushMessage);

    void openActivity(Intent intent);
}
