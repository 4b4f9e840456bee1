package com.zendetor.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field carries an explicit snake_case SerializedName. Only userInfo is optional and defaults to
 * null.
 */
@Keep
data class AnalyticsBody(
    @SerializedName("login_type")
    val loginType: String,
    @SerializedName("chain_id")
    val chainId: Long,
    @SerializedName("identity")
    val identity: String,
    @SerializedName("wallet_address")
    val walletAddress: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("user_info")
    val userInfo : String? = null,

    )
