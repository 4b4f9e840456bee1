package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * eth_compileSolidity: the compiled contracts by name.
 */
@Keep
data class CompileSolidityResp(
    val code: String?,
    val info: Map<String, Any?>?,
)