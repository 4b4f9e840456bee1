package com.alvalix.common

import android.app.Activity
import android.os.Bundle

/**
 * Opened by a wallet app's answer to ConnectManager.redirectUrl: hands the answer's Uri to the
 * callback ConnectManager.handleRedirectResult holds, then closes.
 */
class ConnectRedirectActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let { ConnectManager.redirectCallback?.invoke(it) }
        finish()
    }
}
