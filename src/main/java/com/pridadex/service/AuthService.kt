/*
 * A bound service whose onBind hands each binding a new AuthBinder, which adds nothing to
 * AuthServiceBinder.
 */
package com.pridadex.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.walletconnect.AuthServiceBinder

class AuthService : Service() {
    override fun onBind(intent: Intent?): IBinder {
        return AuthBinder()
    }

    class AuthBinder : AuthServiceBinder() {
    }
}
