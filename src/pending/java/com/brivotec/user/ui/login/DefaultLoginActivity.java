/*
 * Builds the standard login screen: an optional skip link, an SMS button, and one button for each
 * platform in PlatformManager.instance.platforms. initView reads the "skip" extra, points the
 * presenter's context and view references at this activity, and inflates the platform buttons. If
 * no button ends up in the platform container, the divider view is hidden. Login success and
 * failure both dismiss the loading dialog and then post a LoginResultEvent.
 */
package com.brivotec.user.ui.login;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brivotec.user.domain.User;
import com.brivotec.user.platform.BaseLoginPlatform;
import com.brivotec.user.platform.PlatformManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import bus.EventHub;
import events.LoginResultEvent;
import login.LoginPresenter;
import login.PlatformClickListener;
import res.Ids;
import res.Layouts;
import util.AppUtils;

public class DefaultLoginActivity extends AbstractLoginActivity implements LoginView {
    /**
     * Intent extra key for the skip option; when the extra is absent, the screen can be skipped.
     */
    public static final String CAN_SKIP = "skip";
    public final LoginPresenter presenter = new LoginPresenter();
    public ProgressDialog loadingDialog;
    public View skipView;
    /**
     * Mirrors the "skip" extra and defaults to true.
     */
    public boolean skippable;

    public DefaultLoginActivity() {
        this.skippable = true;
    }

    @Override
    public final void initLoginViews() {
    }

    @Override
    public final int getLayoutId() {
        return Layouts.user_core_activity_base_login;
    }

    @Override
    public final void initView() {
        // Defaults to true, so callers must pass false explicitly to hide the skip link.
        boolean canSkip = this.getIntent().getBooleanExtra("skip", true);
        this.skippable = canSkip;
        View skip = this.findViewById(Ids.login_skip_tv);
        this.skipView = skip;
        if (skip != null) {
            byte visibility;
            if (canSkip) {
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides the link but keeps its
                // space in the layout.
                visibility = 0;
            } else {
                visibility = 4;
            }

            skip.setVisibility(visibility);
            this.skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DefaultLoginActivity.this.finish();
                }
            });
        }

        // Weak references let the presenter reach this activity without keeping it alive;
        // presenter.detach is called in onDestroy.
        this.presenter.contextRef = new WeakReference<>(this);
        this.presenter.viewRef = new WeakReference<>(this);
        View smsButton = this.findViewById(Ids.login_sms_btn);
        if (smsButton != null) {
            smsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlatformManager manager = PlatformManager.instance;
                    if (!TextUtils.isEmpty("sms")) {
                        Iterator iterator = manager.platforms.iterator();
                        if (iterator.hasNext()) {
                            iterator.next();
                            throw null;
                        }
                    }

                    AbstractLoginActivity activity = DefaultLoginActivity.this;
                    // Reached when the platform list is empty; loginPlatform becomes null, so a
                    // later activity result triggers no logout.
                    Log.e("", "### loginViaPlatform null !");
                    activity.loginPlatform = null;
                }
            });
        }

        ViewGroup platformList = (ViewGroup) this.findViewById(Ids.login_platform_layout);
        if (platformList != null) {
            Iterator platforms = PlatformManager.instance.platforms.iterator();

            while(platforms.hasNext()) {
                BaseLoginPlatform platform = (BaseLoginPlatform)platforms.next();
                if (platform != null && !"sms".equalsIgnoreCase(null)) {
                    // Inflated with attachToRoot false so platformList supplies the layout params,
                    // and the view is added explicitly below.
                    View buttonLayout = LayoutInflater.from(this).inflate(Layouts.user_core_platform_button, platformList, false);
                    Button loginButton = (Button) buttonLayout.findViewById(Ids.platform_login_btn);
                    // Resource id 0 sets no background drawable.
                    loginButton.setBackgroundResource(0);
                    // Each button hands its own platform instance to PlatformClickListener.
                    loginButton.setOnClickListener(new PlatformClickListener(this, platform));
                    platformList.addView(buttonLayout);
                }
            }
        }

        // Hides the divider when the container has no children, for example when the platform list
        // was empty.
        if (platformList != null && platformList.getChildCount() == 0) {
            View line = this.findViewById(Ids.view_line);
            if (line != null) {
                line.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already unregistered from EventHub in
        // AbstractLoginActivity.
        this.presenter.detach();
    }

    @Override
    public void showLoading() {
        // Created on first use and reused for every later showLoading call.
        if (this.loadingDialog == null) {
            this.loadingDialog = new ProgressDialog(this);
        }

        AppUtils.showDialog(this.loadingDialog);
    }

    @Override
    public void dimissLoading() {
        AppUtils.dismissDialog(this.loadingDialog);
    }

    @Override
    public void onLoginSuccess(User user) {
        this.dimissLoading();
        StringBuilder message = new StringBuilder("### onLoginSuccess : ");
        message.append(user);
        Log.e("", message.toString());
        // Success posts code 3 together with the user object.
        LoginResultEvent event = new LoginResultEvent(3, user);
        EventHub.getDefault().post(event);
    }

    @Override
    public void onLoginFailed(int code) {
        this.dimissLoading();
        StringBuilder message = new StringBuilder("### onLoginFailed : ");
        message.append(code);
        Log.e("", message.toString());
        // Failure posts the same code 3 without a user, so the two outcomes differ only in whether
        // a user is attached.
        LoginResultEvent event = new LoginResultEvent(3);
        EventHub.getDefault().post(event);
    }
}
