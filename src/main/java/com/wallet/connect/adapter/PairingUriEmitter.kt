package com.wallet.connect.adapter

/**
 * Adapter layer: emits [pairingUri] in order for the UI layer to convert it and show it as a QrCode.
 */
internal suspend fun emitPairingUri(adapter: BaseWalletConnectAdapter, pairingUri: String) = adapter._qrUriModel.emit(pairingUri)
