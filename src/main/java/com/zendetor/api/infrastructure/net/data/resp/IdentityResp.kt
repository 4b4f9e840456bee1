/*
 * Wraps the single identity string read from its matching JSON key.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class IdentityResp(
    val identity: String
)
