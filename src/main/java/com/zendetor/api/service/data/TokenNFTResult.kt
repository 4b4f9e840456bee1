/*
 * Carries the token rows and NFT rows that ChainService's holdings lookups return together.
 */
package com.zendetor.api.service.data

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.NftInfo

data class TokenNFTResult(
  val tokens: List<TokenInfoJoinSplTokenRates>,
  val nfts: List<NftInfo>,
)
