/*
 * Counts model.maxRetries down once per pollIntervalMillis, resets it to 10 once it falls below
 * zero, and publishes each value to gasLimitLiveData.
 */
package com.walletconnect

import kotlinx.coroutines.delay

suspend fun countDownCoroutine(model: EvmSendViewModel) {
    val timer = Int.MAX_VALUE

    for (j in 0 until timer) {

        model.maxRetries -= 1
        delay(model.pollIntervalMillis)
        if (model.maxRetries < 0) {
            model.maxRetries = 10
        }

        model.gasLimitLiveData.value = model.maxRetries
    }
}
