package com.wallet.connect.adapter

import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.ConnectError

/**
 * Adapter layer: Notifies the connect [callback] the connect process was rejected.
 */
internal suspend fun ConnectSessionRejected(callback: ConnectCallback) = callback.onError(ConnectError.Rejected())
