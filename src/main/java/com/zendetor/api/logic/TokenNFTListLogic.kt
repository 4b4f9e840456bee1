/*
 * Fetches a wallet's tokens and NFTs from the EVM or Solana service for the current chain and
 * mirrors them into Room tables. updateTokenNFTInfo drives the flow: getTokenNFTList fetches the
 * data, updateTokenInfo writes the native row, token metadata and balances, updateNftInfo replaces
 * the NFT table, and then rates are refreshed. addCustomToken is a separate path that looks up
 * given token addresses and inserts their metadata and balance rows. Every step reads
 * ParticleNetwork's chainName and chainId at the moment it runs and uses them as part of each
 * row's key.
 */
package com.zendetor.api.logic

import android.text.TextUtils
import androidx.room.withTransaction
import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.api.infrastructure.db.DBMananger
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.api.infrastructure.net.data.resp.Token
import com.zendetor.api.infrastructure.net.data.resp.TokenResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.walletconnect.getChainNameVersion
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

object TokenNFTListLogic {
    /**
     * Stands in as the token address of the native currency in both TokenInfo and SplToken rows,
     * and it keeps the native balance from being zeroed in updateTokenInfo.
     */
    val NATIVE = "native"
    /**
     * Goes into the TokenInfo slot where newly found tokens get 0L and custom tokens get
     * System.currentTimeMillis(), so the native row holds a larger value than either.
     */
    val maxTime = 9000000000000
    /**
     * tokenAddresses reaches only the EVM request. A response whose chainId is not the current
     * ParticleNetwork.chainId gives null, so data for another chain is never written. A result
     * that is not a TokenResult makes the cast throw, and the caller does not catch that.
     */
    private suspend fun getTokenNFTList(address: String, tokenAddresses: List<String> = emptyList()): TokenResult? {
        val output = if (ParticleNetwork.isEvmChain()) {
            ParticleNetwork.evm.getTokensAndNFTsFromServer(address, tokenAddresses)
        } else {
            ParticleNetwork.solana.getTokensAndNFTsFromServer(address)
        }
        if (ParticleNetwork.chainId != output.chainId) {
            return null
        }
        return output.result as TokenResult
    }

    private suspend fun initNative(address: String, tokenResult: TokenResult) {
        val value = tokenResult.native
        // The native row is deleted and re-inserted on every refresh rather than updated, in one
        // transaction, so that a screen reading it then (the send screen's nativeInfo) finds it.
        // The last field is 10^decimals, for example 18 decimals gives 1000000000000000000.
        val nativeToken = TokenInfo(
            address,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            NATIVE,
            ParticleNetwork.getChainNameVersion(),
            value,
            ParticleNetwork.getChainInfo().nativeCurrency.decimals,
            1,
            maxTime,
            BigDecimal.valueOf(10.0.pow(ParticleNetwork.getChainInfo().nativeCurrency.decimals)).toBigInteger()
        )
        DBMananger.database.withTransaction {
            DBService.tokenInfoDao.deleteToken(address, ParticleNetwork.chainName, ParticleNetwork.chainId, NATIVE)
            DBService.tokenInfoDao.insert(nativeToken)
        }
        // The metadata row uses getChainNameVersion() as its symbol, as the balance row does, and
        // an empty image. It is inserted on every refresh, outside the transaction above.
        val nativeSplToken = SplToken(
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            NATIVE,
            ParticleNetwork.getChainNameVersion(),
            ParticleNetwork.getChainInfo().nativeCurrency.decimals,
            ParticleNetwork.getChainInfo().nativeCurrency.name,
            ""
        )
        DBService.splTokenDao.insert(nativeSplToken)
    }

    /**
     * Adds a metadata row for a server-reported token only when none exists for this chain and
     * address, and marks it SUSPICIOUS, unlike addCustomToken's rows. Because of the == true test,
     * a null answer from isAddressExist counts as absent and leads to an insert.
     */
    private suspend fun splTokenCheck(token: Token, tokenAddress: String) {
        if (DBService.splTokenDao.isAddressExist(
                ParticleNetwork.chainName, ParticleNetwork.chainId, tokenAddress
            ) == true
        ) {
            return
        }
        val customToken = SplToken(
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            tokenAddress,
            token.symbol ?: "",
            token.decimals,
            token.name ?: "",
            token.image ?: "",
            SplTokenSource.SUSPICIOUS.index
        )
        DBService.splTokenDao.insert(customToken)
    }

    private suspend fun updateNftInfo(tokenResult: TokenResult) {
        try {
            val nftList = tokenResult.nfts
            if (nftList.isEmpty()) {
                // An empty server list clears the whole NFT table; deleteAll takes no chain or
                // address, so rows of every chain go.
                DBService.nftInfoDao.deleteAll()
                return
            } else {
                val isEvm = ParticleNetwork.isEvmChain()

                val nftInfoList = mutableListOf<NftInfo>()
                for (nft in nftList) {

                    // EVM NFTs prefer external_url and fall back to external_link; Solana NFTs
                    // read only the metadata's external_url.
                    val uri = if (isEvm) {
                        nft.data?.external_url ?: nft.data?.external_link
                    } else {
                        nft.metadata?.data?.uriData?.external_url
                    }
                    // A missing address or mint throws here, and the catch below then skips the
                    // whole batch, so the table keeps its previous rows.
                    val address = (if (ParticleNetwork.isEvmChain()) nft.address else nft.mint)!!
                    // The top-level image wins when non-empty; otherwise the chain-specific
                    // metadata image is used, and "" if that is null too.
                    val imageUrl = if (!TextUtils.isEmpty(nft.image)) {
                        nft.image!!
                    } else {
                        if (isEvm) {
                            nft.data?.image
                        } else {
                            nft.metadata?.data?.uriData?.image
                        }
                    } ?: ""
                    nftInfoList.add(
                        NftInfo(
                            ParticleNetwork.chainName,
                            ParticleNetwork.chainId,
                            address,
                            imageUrl,
                            nft.symbol!!,
                            nft.name,
                            nft.metadata?.data?.uriData?.seller_fee_basis_points,
                            nft.metadata?.data?.uriData?.description,
                            uri ?: "",
                            if (isEvm) nft.data?.animation_url else nft.metadata?.data?.uriData?.animation_url,
                            nft.metadata,
                            nft.data,
                            nft.isSemiFungible,
                            nft.tokenId ?: address,
                            nft.tokenBalance,
                            if (nft.isScam) 1 else 0
                        )
                    )
                }
                // The delete comes after the loop, so a failure while mapping never leaves the
                // table empty; it and the insert are one transaction, so a screen reading a row
                // then (the NFT detail) finds it.
                if (nftInfoList.isNotEmpty()) {
                    DBMananger.database.withTransaction {
                        DBService.nftInfoDao.deleteAll()
                        DBService.nftInfoDao.insertAll(nftInfoList)
                    }
                }
            }
            LogUtils.d("update local NFT data success")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The native row is refreshed before the empty check, so it is updated even when the server
     * reports no tokens. An empty list then returns before the zeroing step, and stored balances
     * stay as they were.
     */
    private suspend fun updateTokenInfo(
        address: String, tokenResult: TokenResult, isOverwriteSelected: Boolean
    ) {
        try {
            val tokenList = tokenResult.tokens
            initNative(address, tokenResult)
            if (tokenList.isEmpty()) {
                return
            }
            val isEvmChain = ParticleNetwork.isEvmChain()
            val updateValue = mutableListOf<TokenInfo>()
            val insertValue = mutableListOf<TokenInfo>()
            val totalValueList = mutableListOf<TokenInfo>()
            for (token in tokenList) {
                // A null address or mint throws and is caught below. Rows already updated by
                // initNative and earlier splTokenCheck calls stay written.
                val tokenAddress = (if (isEvmChain) token.address else token.mint)!!
                // Metadata is ensured before the balance row, so every balance row written here
                // has a matching SplToken row.
                splTokenCheck(token, tokenAddress)
                // An existing row keeps all its fields but the amount. A new row gets 1 and 0L,
                // and its last field is 10^decimals, for example 6 decimals gives 1000000.
                when (val dbToken = DBService.tokenInfoDao.getWalletTokenByAddress(
                    address,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    tokenAddress
                )) {
                    null -> {
                        insertValue.add(
                            TokenInfo(
                                address,
                                ParticleNetwork.chainName,
                                ParticleNetwork.chainId,
                                tokenAddress,
                                token.symbol,
                                token.amount,
                                token.decimals,
                                1,
                                0L,
                                BigDecimal.valueOf(10.0.pow(token.decimals)).toBigInteger()
                            )
                        )
                    }
                    else -> {
                        dbToken.amount = token.amount
                        updateValue.add(dbToken)
                    }
                }
            }
            if (updateValue.isNotEmpty()) {
                DBService.tokenInfoDao.updateAll(updateValue)
            }
            // totalValueList gathers every row written in this pass; the set difference below uses
            // it.
            totalValueList.addAll(updateValue)
            if (insertValue.isNotEmpty()) {
                DBService.tokenInfoDao.insertAll(insertValue)
            }
            totalValueList.addAll(insertValue)
            if (totalValueList.isNotEmpty()) {
                // displayed tokens missing from the server result get a zero balance
                val dbListData = DBService.tokenInfoDao.getAllDisplayed(
                    address, ParticleNetwork.chainName, ParticleNetwork.chainId
                )
                // Example: displayed rows are A, B and native, and the server returned only A.
                // Then deleteValue holds B and native; B is set to 0 and native keeps its amount.
                // Native ends up here unless the server list contains NATIVE, because initNative's
                // row is never added to totalValueList.
                val deleteValue = mutableListOf<TokenInfo>()
                deleteValue.addAll(dbListData)
                // Which rows are dropped depends on TokenInfo's equals, because removeAll compares
                // rows with it.
                deleteValue.removeAll(totalValueList)
                if (deleteValue.isNotEmpty()) {
                    for (token in deleteValue) {
                        if (token.address == NATIVE) {
                            // remain native
                        } else {
                            token.amount = BigInteger.valueOf(0)
                        }
                    }
                    // The native row is written back with its amount unchanged, along with the
                    // zeroed rows.
                    DBService.tokenInfoDao.updateAll(deleteValue)
                }
            }
            LogUtils.d("update local token success")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike updateTokenNFTInfo, there is no chainId check and no catch, so request, cast or parse
     * failures reach the caller. Each returned token gets a metadata row with no source argument
     * and a balance row with System.currentTimeMillis(). The method returns the addresses the
     * server returned, so requested addresses missing from the response are left out.
     */
    suspend fun addCustomToken(address: String, tokenAddresses: List<String>): List<String> {
        var result = if (ParticleNetwork.isEvmChain()) {
            ParticleNetwork.evm.getTokensByTokenAddresses(address, tokenAddresses)
        } else {
            ParticleNetwork.solana.getTokensByTokenAddresses(
                address, tokenAddresses
            )
        }
        @Suppress("UNCHECKED_CAST") var customTokenResults = result.result as List<CustomTokenResult>
        val list = mutableListOf<String>()
        for (customTokenResult in customTokenResults) {
            val customToken = SplToken(
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                customTokenResult.address,
                customTokenResult.symbol,
                customTokenResult.decimals,
                customTokenResult.name,
                customTokenResult.image
            )
            DBService.splTokenDao.insert(customToken)
            val token = TokenInfo(
                address,
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                customTokenResult.address,
                customTokenResult.symbol,
                BigInteger(customTokenResult.amount),
                customTokenResult.decimals,
                1,
                System.currentTimeMillis(),
                BigDecimal.valueOf(10.0.pow(customTokenResult.decimals)).toBigInteger()
            )
            DBService.tokenInfoDao.insert(token)
            list.add(customTokenResult.address)
        }
        return list
    }

    suspend fun updateTokenNFTInfo(
        address: String,
        isOverwriteSelected: Boolean,
        tokenAddresses: List<String> = emptyList()
    ) {
        // A null result, meaning the chain has changed, returns before any database write or rate
        // update.
        val tokenResult = getTokenNFTList(address, tokenAddresses) ?: return
        // Tokens are written before NFTs, and rates come last. Both update steps catch their own
        // failures, so rates are updated even if one of them fails.
        updateTokenInfo(address, tokenResult, isOverwriteSelected)
        updateNftInfo(tokenResult)
        RatesLogic.updateRates(address)
    }

}
