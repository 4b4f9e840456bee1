@file:JvmName("EvmSendEstimate")

package com.walletconnect

/**
 * The gas estimates the EVM send screens start (WalletEvmSendFragment's x46 / yp5 lambdas, the NFT
 * send): the gas limit of the transfer, the suggested fee tiers and the native rate go to
 * sendStateLiveData as one SendState. A failed estimate is only printed; the screen keeps its last
 * one.
 */

/** A native-token transfer to [toAddress]. */
suspend fun EvmSendViewModel.estimateSendEthGas(toAddress: String) {
    estimate { getSendEthGasLimit(toAddress) }
}

/** An ERC-20 transfer of [amount] (as typed) of the token at [contractAddress]. */
suspend fun EvmSendViewModel.estimateSendTokenGas(contractAddress: String, toAddress: String, amount: String) {
    estimate { getSendTokenGasLimit(contractAddress, toAddress, amount) }
}

/** An NFT transfer: ERC-1155 when [isFT], else ERC-721. */
suspend fun EvmSendViewModel.estimateSendNftGas(isFT: Boolean, contractAddress: String, toAddress: String, tokenId: String) {
    estimate { getSendNftGasLimit(isFT, contractAddress, toAddress, tokenId) }
}

private suspend fun EvmSendViewModel.estimate(gasLimit: suspend () -> Int) {
    try {
        val limit = gasLimit()
        val fees = EvmGasLogic.getSuggestedGasFees() ?: return
        val rate = getRate()
        gasResult = fees
        sendStateLiveData.value = SendState(rate, limit, fees)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
