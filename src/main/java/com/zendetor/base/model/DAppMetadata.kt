/*
 * Holds a dApp's WalletConnect project id and display details; redirect and verifyUrl default to
 * null.
 */
package com.zendetor.base.model

import androidx.annotation.Keep

@Keep
data class DAppMetadata(
     val walletConnectProjectId: String,
     val name: String,
     val icon: String,
     val url: String,
     val description: String,
     val redirect: String? = null,
     val verifyUrl: String? = null,

)
