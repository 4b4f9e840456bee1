/*
 * Base class for login screens. On create it registers with EventHub, has the subclass build its
 * views through initLoginViews, and logs a "login_page2" event through AppUtils. It unregisters in
 * onDestroy, closes itself when a LoginClosedEvent is delivered, and calls logout on the current
 * loginPlatform whenever an activity result comes back.
 */
package com.brivotec.user.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivotec.ui.activity.BaseAppCompatActivity;
import com.brivotec.user.platform.BaseLoginPlatform;
import com.brivotec.user.platform.LoginListener;

import bus.EventHub;
import loginevents.LoginClosedEvent;
import util.AppUtils;

public abstract class AbstractLoginActivity extends BaseAppCompatActivity implements LoginListener {
    /**
     * Set by subclasses; while it is null, onActivityResult does nothing beyond the superclass
     * call.
     */
    public BaseLoginPlatform loginPlatform;

    public AbstractLoginActivity() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; registration is what lets onEventMainThread receive
        // LoginClosedEvent.
        EventHub.getDefault().register(this);
        this.initLoginViews();
        Bundle params = new Bundle();
        if (!TextUtils.isEmpty("")) {
            params.putString("source", "");
        }

        AppUtils.logEvent(params, "login_page2");
    }

    public abstract void initLoginViews();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseLoginPlatform platform = this.loginPlatform;
        if (platform != null) {
            platform.logout();
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHub.getDefault().unregister(this);
    }

    /**
     * Runs for a LoginClosedEvent delivered while this activity is registered.
     */
    public void onEventMainThread(LoginClosedEvent event) {
        this.finish();
    }

 }
