/*
 * JSON-RPC reply envelope. Its error and result are nullable, so Gson leaves whichever is missing
 * as null.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class HighestSnapshotSlotResp(
    val error: HighestSnapshotSlotRespError?,
    val id: Int,
    val jsonrpc: String,
    val result: HighestSnapshotSlotRespResult?
)
