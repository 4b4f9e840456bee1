package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * One trait of an NFT as its metadata lists it, e.g. trait_type "Background", value "Blue".
 */
@Keep
data class NFTAttribute(
    val trait_type: String?,
    val value: String?,
)
