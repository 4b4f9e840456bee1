/*
 * Abstract base for a login flow that keeps a weak reference to the host activity, a lazily
 * created progress dialog, a helper and a callback. The inner LoginCallback wraps a LoginView:
 * each result is forwarded to that view, cast to DefaultLoginActivity, and then the dialog is
 * dismissed. After a successful login it checks the user's profile fields against the shared
 * ProfileRequirements instance. Depending on that check it either hands the activity to a
 * completion tracker or posts a ProfileIncompleteEvent on the default EventBus.
 */
package com.walletconnect;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.android.app.muser.domain.User;
import com.android.app.muser.ui.login.DefaultLoginActivity;

import java.lang.ref.WeakReference;

import de.greenrobot.event.EventBus;

public abstract class LoginFlow<U> {
    public ProgressDialog progressDialog;
    /**
     * Weak, so the activity can still be collected; get() then yields null and no dialog is
     * created.
     */
    public WeakReference<Activity> activityRef;
    public LoginHelper helper;
    public LoginCallback callback;

    public abstract void beginLogin();

    public abstract void endLogin();

    public final class LoginCallback implements LoginView {
        public final LoginView loginView;

        public LoginCallback(LoginView view) {
            this.loginView = view;
        }

        @Override
        public final void onUserLoggedIn(User user) {
            LoginView view = this.loginView;
            if (view != null) {
                ((DefaultLoginActivity) view).onUserLoggedIn(user);
            }
            hideLoading();
            LoginFlow<U> loginFlow = LoginFlow.this;
            ProfileRequirements requirements = ProfileRequirements.instance;
            // True when the id is empty, the name is the default, the user is new, the gender is
            // empty, or a country is required but empty.
            boolean z = TextUtils.isEmpty(user.id) || user.isDefaultName || user.isNewUser
                    || TextUtils.isEmpty(user.gender)
                    || (requirements.requireCountry && TextUtils.isEmpty(user.country));
            if (z) {
                Activity activity = loginFlow.activityRef != null ? loginFlow.activityRef.get() : null;
                // The tracker lives on the shared singleton and is created only once, so later
                // logins reuse the same instance.
                if (requirements.completionTracker == null) {
                    requirements.completionTracker = new ProfileCompleteScreenTracker();
                }
                requirements.completionTracker.onActivityShown(activity);
            } else {
                EventBus.getDefault().post(new ProfileIncompleteEvent());
            }
        }

        @Override
        public final void onLoginError(int i) {
            LoginView view = this.loginView;
            if (view != null) {
                ((DefaultLoginActivity) view).onLoginError(i);
            }
            hideLoading();
        }

        @Override
        public final void showLoading() {
            if (progressDialog == null) {
                // The dialog is built at most once per flow and only while the activity is still
                // reachable; otherwise nothing is shown.
                if ((activityRef != null ? activityRef.get() : null) != null) {
                    progressDialog = new ProgressDialog(activityRef != null ? activityRef.get() : null);
                }
            }
            // The isShowing check stops a repeated showLoading call from showing the same dialog
            // twice.
            if (progressDialog != null && !progressDialog.isShowing()) {
                DialogUtils.show(progressDialog);
            }
        }

        @Override
        public final void hideLoading() {
            DialogUtils.dismiss(progressDialog);
        }
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 0, so hash-based collections place all flows in one bucket.
        return 0;
    }

    @Override
    public final boolean equals( Object o ) {
        if( this == o ) return true;
        if( o == null || LoginFlow.class != o.getClass() ) return false;
        //noinspection unused
        LoginFlow<?> loginFlow = (LoginFlow<?>) o;

        return true;
    }
}
