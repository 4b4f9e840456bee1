package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep

/**
 * The standard token calls the SDK API can ABI-encode; value is the method name it takes.
 */
@Keep
enum class AbiEncodeFunction(val value: String) {
    erc20Approve("erc20_approve"),
    erc20Transfer("erc20_transfer"),
    erc20TransferFrom("erc20_transferFrom"),
    erc721SafeTransferFrom("erc721_safeTransferFrom"),
    erc1155SafeTransferFrom("erc1155_safeTransferFrom"),
}
