/*
 * Declares register and unregister operations, each reporting its outcome through success and
 * failure callbacks.
 */
package com.walletconnect.android.echo

internal interface EchoInterface {

    fun register(projectId: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit)

    fun unregister(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit)

    companion object {
        const val KEY_CLIENT_ID = "clientId"
    }
}
