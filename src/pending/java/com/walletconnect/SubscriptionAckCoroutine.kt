package com.walletconnect

import kotlinx.coroutines.supervisorScope

suspend fun RelayClient.subscriptionAckCoroutine(subscriptionRequest: SubscriptionRequest) =
    supervisorScope {
        val relay = this@subscriptionAckCoroutine // Provides easy access to the outer class context
        relay.publishSubscriptionAcknowledgement(
            subscriptionRequest.ackId
        )
    }
