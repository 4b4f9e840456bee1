/*
 * Base screen for logging in through a LoginFlow: subclasses build their views in setupViews, and
 * loginViaPlatform links a chosen flow to this activity and starts it. The activity is registered
 * on the default EventBus from onCreate to onDestroy and closes itself when a
 * ProfileIncompleteEvent arrives. Any activity result ends the flow that is currently running.
 */
package com.android.app.muser.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.BaseLoginPresenter;
import com.walletconnect.LoginFlow;
import com.walletconnect.LoginHelper;
import com.walletconnect.LoginView;
import com.walletconnect.ProfileIncompleteEvent;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public abstract class AbstractLoginActivity extends BaseAppCompatActivity implements LoginView {
    /**
     * The flow started most recently, or null; onActivityResult uses it to end that flow.
     */
    public LoginFlow currentLogin;

    public abstract void setupViews();

    public final void loginViaPlatform(@Nullable final LoginFlow loginFlow) {
        if (loginFlow != null) {
            currentLogin = loginFlow;
            // The order matters: the flow gets a weak reference to this activity and a callback,
            // and its helper is created on first use. The helper is then pointed at the same
            // activity and callback before beginLogin runs. Weak references let the activity be
            // garbage collected even while the flow still holds it.
            loginFlow.activityRef = new WeakReference<>(AbstractLoginActivity.this);
            loginFlow.callback = loginFlow.new LoginCallback(AbstractLoginActivity.this);
            if (loginFlow.helper == null) {
                loginFlow.helper = new LoginHelper();
            }

            BaseLoginPresenter helper = loginFlow.helper;
            LoginFlow.LoginCallback callback = loginFlow.callback;
            helper.activityRef = new WeakReference<>(AbstractLoginActivity.this);
            helper.viewRef = new WeakReference<>(callback);
            loginFlow.beginLogin();
            return;
        }
        Log.e("", "### loginViaPlatform null !");
        // A null flow clears currentLogin, so a later activity result ends no earlier flow.
        currentLogin = null;
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before subclass views are built; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setupViews();
        final Bundle bundle = new Bundle();
        final String classNameSimple = "";
        if (!TextUtils.isEmpty(classNameSimple)) {
            bundle.putString("source", classNameSimple);
        }
        // The "login_page2" event is logged each time this activity is created.
        AnalyticsTracker.getInstance().logEvent(bundle, "login_page2");
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // This runs for every request and result code, not only for results that belong to the
        // login.
        if (currentLogin != null) {
            currentLogin.endLogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (currentLogin != null) {
            currentLogin.getClass();
        }
    }

    /**
     * Following the EventBus naming convention, this is called on the main thread, where calling
     * finish is allowed.
     */
    public void onEventMainThread(final ProfileIncompleteEvent profileIncompleteEvent) {
        finish();
    }
}
