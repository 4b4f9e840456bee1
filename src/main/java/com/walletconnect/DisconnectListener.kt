package com.walletconnect

/** Told by AuthCore.disconnect once the local session is cleared. */
fun interface DisconnectListener {
    fun onDisconnect()
}
