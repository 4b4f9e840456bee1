/*
 * On sign-out, posts a new SignOutTask that wraps this callback to the object reached through
 * connection.m.n.
 */
package com.walletconnect;

import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class SignOutCallback implements BaseGmsClient.SignOutCallbacks {

    public final zabq connection;

    public SignOutCallback(zabq connection) {
        this.connection = connection;
    }

    @Override
    public final void onSignOut() {
        this.connection.m.n.post(new SignOutTask(this));
    }
}
