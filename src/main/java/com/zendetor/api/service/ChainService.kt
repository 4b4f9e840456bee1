/*
 * Declares suspending per-chain operations: two token-and-NFT lookups for an address (one of them
 * named for the database), a token list, a raw RPC call whose ResponseBody is handed back
 * undecoded, and prices for several addresses in several currencies.
 */
package com.zendetor.api.service

import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.api.service.data.TokenNFTResult
import okhttp3.ResponseBody

/**
 * Service for fetching tokens, prices, NFTs, and RPC calls for a chain.
 */
interface ChainService {
  suspend fun getTokensAndNFTs(address: String): TokenNFTResult
  suspend fun getTokensAndNFTsFromDB(address: String): TokenNFTResult
  suspend fun getTokenList(): List<SplToken>
  suspend fun rpc(method: String, params: List<Any>): ResponseBody
  suspend fun getPrice(addresses: List<String>, currencies: List<String>): RpcOutput<List<RateResult>>
}
