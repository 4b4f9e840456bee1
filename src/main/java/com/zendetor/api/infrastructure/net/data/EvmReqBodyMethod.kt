/*
 * Gives each EVM RPC call a Kotlin constant whose value is sent as the method string, and @Keep
 * stops shrinking from removing or renaming the enum. Callers must send value, never name, because
 * no single rule turns the constant names into the wire strings. For example,
 * particleAbiEncodeFunctionCall maps to particle_abi_encodeFunctionCall, while particleGetPrice
 * maps to particle_getPrice.
 */
package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep

/**
 * EVM JSON-RPC methods the SDK sends to its RPC node; value is the method name on the wire.
 */
@Keep
enum class EvmReqBodyMethod(val value: String) {
    web3ClientVersion("web3_clientVersion"),
    web3Sha3("web3_sha3"),
    netVersion("net_version"),
    ethProtocolVersion("eth_protocolVersion"),
    ethSyncing("eth_syncing"),
    ethMining("eth_mining"),
    ethGasPrice("eth_gasPrice"),
    ethBlockNumber("eth_blockNumber"),
    ethGetBalance("eth_getBalance"),
    ethGetStorageAt("eth_getStorageAt"),
    ethGetTransactionCount("eth_getTransactionCount"),
    ethGetBlockTransactionCountByHash("eth_getBlockTransactionCountByHash"),
    ethGetBlockTransactionCountByNumber("eth_getBlockTransactionCountByNumber"),
    ethGetUncleCountByBlockHash("eth_getUncleCountByBlockHash"),
    ethGetUncleCountByBlockNumber("eth_getUncleCountByBlockNumber"),
    ethGetCode("eth_getCode"),
    ethCall("eth_call"),
    ethEstimateGas("eth_estimateGas"),
    ethGetBlockByHash("eth_getBlockByHash"),
    ethGetBlockByNumber("eth_getBlockByNumber"),
    ethGetTransactionByHash("eth_getTransactionByHash"),
    ethGetTransactionByBlockHashAndIndex("eth_getTransactionByBlockHashAndIndex"),
    ethGetTransactionByBlockNumberAndIndex("eth_getTransactionByBlockNumberAndIndex"),
    ethGetTransactionReceipt("eth_getTransactionReceipt"),
    ethGetUncleByBlockHashAndIndex("eth_getUncleByBlockHashAndIndex"),
    ethGetUncleByBlockNumberAndIndex("eth_getUncleByBlockNumberAndIndex"),
    ethGetWork("eth_getWork"),
    ethSubmitWork("eth_submitWork"),
    ethSubmitHashrate("eth_submitHashrate"),
    /**
     * The particle_-prefixed entries below are outside the standard eth_, net_ and web3_
     * namespaces, so they only work against a node that implements them. The swap entries follow
     * in the order quote, swap, then approval check.
     */
    particleGetTokensAndNFTs("particle_getTokensAndNFTs"),
    particleGetTokensByTokenAddresses("particle_getTokensByTokenAddresses"),
    particleGetTransactionsByAddress("particle_getTransactionsByAddress"),
    particleGetPrice("particle_getPrice"),
    particleSuggestedGasFees("particle_suggestedGasFees"),
    particleAbiEncodeFunctionCall("particle_abi_encodeFunctionCall"),
    particleSwapGetQuote("particle_swap_getQuote"),
    particleSwapGetSwap("particle_swap_getSwap"),
    particleSwapCheckApprove("particle_swap_checkApprove"),
}
