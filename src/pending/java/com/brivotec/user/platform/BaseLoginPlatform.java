/*
 * Base for login platforms that share one presenter, loading dialog and success handling. attach
 * must run first: it stores the activity weakly, creates a RegisterLoginView around the caller's
 * callback, and hands both the activity and the view to the LoginPresenter, which is created once
 * and then reused. The view forwards results to the callback and shows or hides the shared dialog.
 * After a successful login it either opens the profile completion guide or posts a
 * LoginCompletedEvent.
 */
package com.brivotec.user.platform;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bus.EventDispatcher;

import com.brivotec.user.domain.User;
import com.brivotec.user.ui.login.LoginView;

import event.LoginCompletedEvent;

import guide.ProfileCompletionGuide;

import helper.AppHelper;

import java.lang.ref.WeakReference;

import presenter.LoginPresenter;

public abstract class BaseLoginPlatform<U> {
    public LoginPresenter viewManager;
    /**
     * Held weakly so the platform does not keep a finished activity alive; each use checks for a
     * cleared reference.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Created lazily by showLoading and shared by every RegisterLoginView of this platform.
     */
    public ProgressDialog loadingDialog;
    public LoginView loginView;

    public abstract void login();

    public abstract void logout();

    public class RegisterLoginView implements LoginView {
        public final LoginCallback callback;

        @Override
        public void onLoginSuccess(User user) {
            LoginCallback loginCallback = callback;
            if (loginCallback != null) {
                loginCallback.onLoginSuccess(user);
            }
            // The dialog is dismissed after the callback runs, whether or not the profile guide
            // follows.
            dimissLoading();

            Activity activity = null;
            UserPlatformConfig config = UserPlatformConfig.instance;
            config.getClass();
            // The profile counts as incomplete for a null user, an empty id, a default name, a new
            // user, an empty gender, or an empty country when the config requires one. Any one of
            // these opens the guide instead of posting the completion event.
            boolean needFill =
                    user == null
                            || TextUtils.isEmpty(user.id)
                            || user.isDefaultName
                            || user.isNewUser
                            || TextUtils.isEmpty(user.gender)
                            || (config.requireCountry && TextUtils.isEmpty(user.country));

            if (needFill) {
                WeakReference<Activity> weakReference = activityRef;
                if (weakReference != null) {
                    activity = (Activity) weakReference.get();
                }
                // The guide is created on first need and kept in the config. It is shown even when
                // the activity reference has been cleared, in which case it receives null.
                if (config.profileGuide == null) {
                    config.profileGuide = new ProfileCompletionGuide();
                }
                config.profileGuide.show(activity);
            } else {
                EventDispatcher.getDefault().post(new LoginCompletedEvent());
            }
        }

        @Override
        public void onLoginFailed(int code) {
            LoginCallback loginCallback = callback;
            if (loginCallback != null) {
                loginCallback.onLoginFailed(code);
            }
            dimissLoading();
        }

        @Override
        public void showLoading() {
            Activity activity = null;
            // A dialog is created only while the activity is still alive, and once created it is
            // reused; if the activity is gone and no dialog exists, nothing is shown.
            if (loadingDialog == null) {
                WeakReference<Activity> weakReference = activityRef;
                if ((weakReference != null ? (Activity) weakReference.get() : null) != null) {
                    loadingDialog =
                            new ProgressDialog(
                                    activityRef != null ? (Activity) activityRef.get() : null);
                }
            }
            ProgressDialog progressDialog = loadingDialog;
            if (progressDialog != null && !progressDialog.isShowing()) {
                AppHelper.showSafely(loadingDialog);
            }
        }

        @Override
        public void dimissLoading() {
            AppHelper.dismissSafely(loadingDialog);
        }

        public RegisterLoginView(LoginCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * Calling attach again replaces the activity and the view but keeps the existing presenter,
     * pointing it at the new ones.
     */
    public final void attach(@NonNull Activity activity, LoginCallback callback) {
        activityRef = new WeakReference<>(activity);
        loginView = new RegisterLoginView(callback);
        if (viewManager == null) {
            viewManager = new LoginPresenter();
        }
        viewManager.activityRef = new WeakReference<>(activity);
        viewManager.viewRef = new WeakReference<>(loginView);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BaseLoginPlatform.class != obj.getClass()) {
            return false;
        }
        BaseLoginPlatform other = (BaseLoginPlatform) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
