package com.walletconnect

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * The add-custom-token screen's state: isToken is true once a token was found for the typed
 * contract and the screen shows it for confirmation (the binding swaps the two halves of the
 * layout on it).
 */
class WalletAccount : ViewModel() {
    @JvmField
    val isToken = ObservableField(false)
}
