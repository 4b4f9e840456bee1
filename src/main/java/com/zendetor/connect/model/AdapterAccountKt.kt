/*
 * Suspends while the network's Biconomy service looks up smart accounts for all of this adapter's
 * public addresses.
 */
@file:JvmName("AdapterAccountKt")

package com.zendetor.connect.model

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.SmartAccountInfo

suspend fun AdapterAccount.getSmartAccounts(): List<SmartAccountInfo> = ParticleNetwork.getBiconomyService().getSmartAccounts(
    this.accounts.map {
        it.publicAddress
    }
)
