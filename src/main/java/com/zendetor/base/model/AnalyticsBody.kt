package com.zendetor.base.model

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * Each field carries an explicit snake_case NameAlias. Only userInfo is optional and defaults to
 * null.
 */
@Keep
data class AnalyticsBody(
    @NameAlias("login_type")
    val loginType: String,
    @NameAlias("chain_id")
    val chainId: Long,
    @NameAlias("identity")
    val identity: String,
    @NameAlias("wallet_address")
    val walletAddress: String,
    @NameAlias("action")
    val action: String,
    @NameAlias("user_info")
    val userInfo : String? = null,

    )
