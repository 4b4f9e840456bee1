package com.zendetor.network

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

/**
 * Open the auth page for login once WebService has built its URI.
 */
class LoginWebCallback(
    private val activity: AppCompatActivity,
    private val launcher: ActivityResultLauncher<Intent>
) : WebService.UriCallback {
    override fun onUriReceived(uri: Uri) {
        WebService.openAuthUri(activity, launcher, uri)
    }
}

/**
 * Open the wallet creation page once its URI is built.
 */
class WalletWebCallback(
    private val activity: AppCompatActivity,
    private val launcher: ActivityResultLauncher<Intent>
) : WebService.UriCallback {
    override fun onUriReceived(uri: Uri) {
        WebService.openAuthUri(activity, launcher, uri)
    }
}

/**
 * Open the sign page once its URI is built.
 */
class SignWebCallback(
    private val activity: AppCompatActivity,
    private val launcher: ActivityResultLauncher<Intent>
) : WebService.UriCallback {
    override fun onUriReceived(uri: Uri) {
        WebService.openAuthUri(activity, launcher, uri)
    }
}

/**
 * Open the logout page once its URI is built.
 */
class LogoutWebCallback(
    private val activity: AppCompatActivity,
    private val launcher: ActivityResultLauncher<Intent>
) : WebService.UriCallback {
    override fun onUriReceived(uri: Uri) {
        WebService.openAuthUri(activity, launcher, uri)
    }
}
