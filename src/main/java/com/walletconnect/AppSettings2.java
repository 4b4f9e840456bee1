package com.walletconnect;

import com.android.app.muser.domain.User;

/**
 * The signed-in user's session, kept in the "user_session_config" preferences.
 */
public final class AppSettings2 extends UserSessionStore<User> {

    /** What getCurrentUser() returns when no valid user is stored. */
    public static final User defaultUser = new User();

    public static AppSettings2 instance = new AppSettings2();

    /** Ends the session: the stored user and the cached one are dropped. */
    public final void clear() {
        currentUser = null;
        getPreferences().edit().clear().apply();
    }
}
