/*
 * Default login screen. It shows an optional skip link, adds one button for each LoginFlow
 * registered in PlatformRegistry, and hides the divider line when no platform button is added. Its
 * own LoginHelper reports back through onUserLoggedIn and onLoginError, and each outcome is posted
 * to the EventBus as a LoginResultEvent. A ProgressDialog created on first use covers the wait
 * between showLoading and hideLoading.
 */
package com.android.app.muser.ui.login;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.app.muser.domain.User;
import com.walletconnect.BaseLoginPresenter;
import com.walletconnect.DialogUtils;
import com.walletconnect.LayoutIds;
import com.walletconnect.LoginClickListener;
import com.walletconnect.LoginFlow;
import com.walletconnect.LoginHelper;
import com.walletconnect.LoginResultEvent;
import com.walletconnect.LoginView;
import com.walletconnect.PlatformRegistry;
import com.walletconnect.ViewIds;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class DefaultLoginActivity extends AbstractLoginActivity implements LoginView {
    public final LoginHelper    loginHelper;
    public       ProgressDialog progressDialog;
    /**
     * Read from the "skip" extra in setupContent; it defaults to true.
     */
    public       boolean        skipEnabled;
    public       View           skipView;

    public DefaultLoginActivity() {
        super();
        this.loginHelper = new LoginHelper();
        this.skipEnabled = true;
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.user_core_activity_base_login;
    }

    @Override
    public final void setupContent() {
        skipEnabled = getIntent().getBooleanExtra("skip", true);
        skipView = findViewById(ViewIds.login_skip_tv);
        if (skipView != null) {
            // INVISIBLE rather than GONE keeps the layout space of the link when skipping is not
            // allowed.
            skipView.setVisibility((skipEnabled ? View.VISIBLE : View.INVISIBLE));
            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    finish();
                }
            });
        }
        BaseLoginPresenter presenter = loginHelper;
        // The presenter holds this activity both as its context and as its view, through weak
        // references; the helper is released in onDestroy.
        presenter.activityRef = new WeakReference<>(this);
        presenter.viewRef = new WeakReference<>(this);
        final View viewById = findViewById(ViewIds.login_sms_btn);
        if (viewById != null) {
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    PlatformRegistry registry = PlatformRegistry.instance;
                    if (!TextUtils.isEmpty("sms")) {
                        Iterator iterator = registry.loginFlows.iterator();
                        if (iterator.hasNext()) {
                            ((LoginFlow) iterator.next()).getClass();
                            throw null;
                        }
                    }
                    DefaultLoginActivity.this.loginViaPlatform(null);
                }
            });
        }
        final ViewGroup viewGroup = (ViewGroup) findViewById(ViewIds.login_platform_layout);
        if (viewGroup != null) {
            for (final LoginFlow loginFlow : PlatformRegistry.instance.loginFlows) {
                // Null entries in the registry are skipped; every other flow gets an inflated
                // platform button whose click listener is bound to that flow.
                if (loginFlow != null) {
                    if (!"sms".equalsIgnoreCase(null)) {
                        // The button is inflated with attachToRoot false so that addView below can
                        // add it exactly once.
                        final View inflate = LayoutInflater.from(this).inflate(LayoutIds.user_core_platform_button, viewGroup, false);
                        final Button button = (Button) inflate.findViewById(ViewIds.platform_login_btn);
                        // Resource id 0 removes the button's background.
                        button.setBackgroundResource(0);
                        button.setOnClickListener(new LoginClickListener(this, loginFlow));
                        viewGroup.addView(inflate);
                    }
                }
            }
        }
        // A layout with no children means no platform button was added, so the divider line is
        // hidden as well.
        if (viewGroup != null && viewGroup.getChildCount() == 0) {
            final View viewById2 = findViewById(ViewIds.view_line);
            if (viewById2 != null) {
                viewById2.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onUserLoggedIn(final User user) {
        hideLoading();
        Log.e("", "### onLoginSuccess : " + user);
        // Success is posted with code 0 and failure with the no-argument constructor; both hide
        // the dialog first.
        EventBus.getDefault().post(new LoginResultEvent(0));
    }

    @Override
    public final void onLoginError(int n) {
        hideLoading();
        Log.e("", "### onLoginFailed : " + n);
        EventBus.getDefault().post(new LoginResultEvent());
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already unregistered this activity from the
        // EventBus.
        loginHelper.release();
    }

    @Override
    public final void showLoading() {
        // One dialog is created on the first call and reused on every later call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        DialogUtils.show(progressDialog);
    }

    @Override
    public final void hideLoading() {
        DialogUtils.dismiss(progressDialog);
    }
}
