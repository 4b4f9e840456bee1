package com.zendetor.base.model

/**
 * A transaction the SDK API builds (EvmService.createTransaction), with its signature parts;
 * serialize() gives the form it is signed in.
 */
abstract class ITxData {
    abstract val nonce: String?
    abstract val gasLimit: String?
    abstract val from: String?
    abstract val to: String?
    abstract val value: String?
    abstract val data: String?
    abstract val chainId: String?
    abstract val type: String
    abstract var v: String?
    abstract var r: String?
    abstract var s: String?
    abstract var action: String?
    abstract var gasLevel: String

    abstract fun serialize(): String
}
