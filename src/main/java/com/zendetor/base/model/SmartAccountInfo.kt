package com.zendetor.base.model

import androidx.annotation.Keep

/**
 * An ERC-4337 smart account owned by an EOA on one chain.
 */
@Keep
open class SmartAccountInfo(
    open val chainId: Long,
    open val createdAt: Long,
    open val entryPointAddress: String,
    open val eoaAddress: String,
    open val factoryAddress: String,
    open val fallBackHandlerAddress: String,
    open val implementationAddress: String,
    open val index: Int,
    open val isDeployed: Boolean,
    open val owner: String,
    open val smartAccountAddress: String,
    open val updatedAt: Long,
    open val version: String,
)
