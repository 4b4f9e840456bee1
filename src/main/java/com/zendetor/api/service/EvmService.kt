/*
 * Wraps Ethereum-style JSON-RPC reads, contract-call encoding, token and NFT lookups, swap quotes
 * and transaction history for the chain that ParticleNetwork currently names, and implements
 * ChainService. Nearly every method builds a ReqBody from ParticleNetwork.chainId, a fresh random
 * UUID as id, version "2.0" and a method name from EvmReqBodyMethod, sends it through EvmRpcApi
 * and unwraps .result. Token lists, token and NFT balances, and transaction history are first
 * written to Room through DBService, then read back, so callers get the cached rows after a
 * refresh. Contract work takes two steps: abiEncodeFunctionCall turns a method and its arguments
 * into call data, which readContract passes to ethCall and writeContract hands to
 * createTransaction. Chain name and id are read from ParticleNetwork at each call and are not
 * stored here.
 */
package com.zendetor.api.service

import android.text.TextUtils

import androidx.annotation.Keep
import androidx.room.withTransaction

import com.zendetor.api.infrastructure.db.DBMananger
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.CommonApi
import com.zendetor.api.infrastructure.net.EvmRpcApi
import com.zendetor.api.infrastructure.net.data.AbiEncodeFunction
import com.zendetor.api.infrastructure.net.data.EvmReqBodyMethod
import com.zendetor.api.infrastructure.net.data.ReqBody
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.infrastructure.net.data.resp.BlockByHashInfo
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.api.infrastructure.net.data.resp.EvmTransResult
import com.zendetor.api.infrastructure.net.data.resp.ParticleGetSwapResp
import com.zendetor.api.infrastructure.net.data.resp.QuoteInfoEVM
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.api.infrastructure.net.data.resp.TokenResult
import com.zendetor.api.infrastructure.net.data.resp.TransactionByHashInfo
import com.zendetor.api.logic.TokenNFTListLogic
import com.zendetor.api.logic.TransactionCreator
import com.zendetor.api.service.data.ContractParams
import com.zendetor.api.service.data.TokenNFTResult
import com.zendetor.api.service.data.TransGasFeeMode
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ITxData
import com.zendetor.base.model.TxAction
import com.zendetor.base.utils.prefixedHexToBigInteger
import okhttp3.ResponseBody

import java.math.BigInteger
import java.util.UUID

/**
 * Keeps no state besides the two API clients. Anything kept between calls lives in Room tables
 * reached through DBService and DBMananger.
 */
@Keep
class EvmService constructor(private val evmApi: EvmRpcApi, private val commonApi: CommonApi) : ChainService {

    /**
     * Downloads the address's transaction history and replaces the cached temp rows with it. Each
     * server entry becomes one TransInfoEvm tagged with the current chain name and id, and the
     * owner address and hash are stored in uppercase. A network failure throws before anything is
     * deleted.
     */
    private suspend fun fetchTransData2Db(address: String) {
        val transactionsByAddress = getTransactionsByAddressFromServer(address)
        val evmTransactionList = arrayListOf<TransInfoEvm>()
        for (transactionInfo in transactionsByAddress.result) {
            evmTransactionList.add(
                TransInfoEvm(
                    address.uppercase(),
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    transactionInfo.from,
                    transactionInfo.to,
                    transactionInfo.hash.uppercase(),
                    transactionInfo.value,
                    transactionInfo.data,
                    transactionInfo.gasLimit,
                    transactionInfo.gasSpent,
                    transactionInfo.gasPrice,
                    transactionInfo.fees,
                    transactionInfo.type,
                    transactionInfo.nonce,
                    transactionInfo.maxPriorityFeePerGas,
                    transactionInfo.maxFeePerGas,
                    transactionInfo.timestamp,
                    transactionInfo.status
                )
            )
        }
        // An empty result leaves the cache as it is rather than wiping it, so the last stored
        // history stays readable.
        if (evmTransactionList.isEmpty()) return
        // The old rows are cleared before the insert so the previous fetch does not sit beside the
        // new rows.
        DBService.evmTransDao.deleteAllTempTrans()
        DBService.evmTransDao.insertAll(evmTransactionList)
    }

    /**
     * Asks the node to ABI-encode a call and returns the hex call data. The params list is
     * positional: contract address, method name, argument list, then the ABI JSON only when json
     * is non-empty. For example ("0xToken", "balanceOf", ["0xOwner"]) sends three entries, and
     * passing an ABI string adds a fourth.
     */
    suspend fun abiEncodeFunctionCall(
        contractAddress: String,
        method: String,
        params: List<Any>,
        json: String = ""
    ): String {
        val listParams = arrayListOf(contractAddress, method, params)
        // TextUtils.isEmpty is true for the default empty string, so the fourth element is left
        // out instead of being sent as an empty string.
        if (!TextUtils.isEmpty(json)) listParams.add(json)
        return evmApi.particleAbiEncodeFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.particleAbiEncodeFunctionCall.value,
                /* params = */listParams

            )
        ).result
    }

    /**
     * Reports whether a receipt exists for the hash. Under eth_getTransactionReceipt a pending or
     * unknown transaction gives a null result, so false means not yet mined or not found. The
     * receipt's status field is not read, so true does not tell success from revert.
     */
    suspend fun checkTransactionConfirmed(transaction: String): Boolean {
        val response = evmApi.getTransactionReceipt(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),

                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetTransactionReceipt.value,
                /* params = */listOf(transaction)
            )
        )
        return response.result != null
    }

    /**
     * Returns the latest block number as the node's hex string, for example "0x10" for block 16.
     * Callers convert it themselves.
     */
    suspend fun ethBlockNumber(): String {
        return evmApi.particleRespHexStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethBlockNumber.value,
                /* params = */listOf()
            )
        ).result
    }

    /**
     * Runs a read-only call against the latest block. Params are a call object holding only to and
     * data, followed by the block tag. Returns the raw hex return data, which the caller must
     * ABI-decode.
     */
    suspend fun ethCall(contractAddress: String, data: String): String {
        return evmApi.ethCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethCall.value,
                /* params = */listOf(mapOf("to" to contractAddress, "data" to data), "latest")
            )
        ).result
    }

    /**
     * Gas price in wei, as a hex string. getBalance shows how such strings are turned into
     * BigInteger.
     */
    suspend fun ethGasPrice(): String {
        return evmApi.particleRespHexStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGasPrice.value,
                /* params = */listOf()
            )
        ).result
    }

    /**
     * Native-coin balance in the smallest unit, as a hex string. blockParams defaults to "latest"
     * and also takes a hex block number or another block tag.
     */
    suspend fun ethGetBalance(
        address: String,
        blockParams: String = "latest"
    ): String {
        return evmApi.particleGetBalance(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetBalance.value,
                /* params = */listOf(address, blockParams)
            )
        ).result
    }

    /**
     * Block lookup by hash. fullTransactionObjects true asks for full transaction objects and
     * false for hashes only, so BlockByHashInfo has to hold either shape.
     */
    suspend fun ethGetBlockByHash(blockhash: String, fullTransactionObjects: Boolean): BlockByHashInfo {
        return evmApi.ethGetBlockByHash(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetBlockByHash.value,
                /* params = */listOf(blockhash, fullTransactionObjects)
            )
        ).result
    }

    /**
     * Sends eth_getBlockByNumber through the same ethGetBlockByHash endpoint, so both share
     * BlockByHashInfo decoding. block is a hex number or a tag such as "latest".
     */
    suspend fun ethGetBlockByNumber(block: String, fullTransactionObjects: Boolean): BlockByHashInfo {
        return evmApi.ethGetBlockByHash(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetBlockByNumber.value,
                /* params = */listOf(block, fullTransactionObjects)
            )
        ).result
    }

    /**
     * Transaction count of the block with this hash, returned as hex, for example "0x3" for three.
     */
    suspend fun ethGetBlockTransactionCountByHash(hashBlock: String): String {
        return evmApi.particleRespHexStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetBlockTransactionCountByHash.value,
                /* params = */listOf(hashBlock)
            )
        ).result
    }

    /**
     * Same count as the hash variant, but the block is chosen by hex number or tag.
     */
    suspend fun ethGetBlockTransactionCountByNumber(block: String): String {
        return evmApi.particleRespHexStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetBlockTransactionCountByNumber.value,
                /* params = */listOf(block)
            )
        ).result
    }

    /**
     * Contract bytecode at the given block, as hex. Under the JSON-RPC standard an address with no
     * code returns "0x".
     */
    suspend fun ethGetCode(address: String, block: String): String {
        return evmApi.particleRespHexStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetCode.value,
                /* params = */listOf(address, block)
            )
        ).result
    }

    /**
     * Reads one 32-byte storage slot. position is the hex slot index, for example "0x0" for the
     * first slot, and block defaults to "latest".
     */
    suspend fun ethGetStorageAt(address: String, position: String, block: String = "latest"): String {
        return evmApi.particleRespHexStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetStorageAt.value,
                /* params = */listOf(address, position, block)
            )
        ).result
    }

    /**
     * Transaction lookups share the ethGetTransaction endpoint and TransactionByHashInfo decoding.
     * transactionIndex is hex, so "0x0" is the first transaction in the block.
     */
    suspend fun ethGetTransactionByBlockHashAndIndex(blockHash: String, transactionIndex: String): TransactionByHashInfo {
        return evmApi.ethGetTransaction(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetTransactionByBlockHashAndIndex.value,
                /* params = */listOf(blockHash, transactionIndex)
            )
        ).result
    }

    /**
     * Same as the block-hash variant, but the first argument is sent as a block number or tag.
     */
    suspend fun ethGetTransactionByBlockNumberAndIndex(blockHash: String, transactionIndex: String): TransactionByHashInfo {
        return evmApi.ethGetTransaction(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetTransactionByBlockNumberAndIndex.value,
                /* params = */listOf(blockHash, transactionIndex)
            )
        ).result
    }

    /**
     * Looks up one transaction by its hash, using the same decoding as the index-based lookups.
     */
    suspend fun ethGetTransactionByHash(transactionHash: String): TransactionByHashInfo {
        return evmApi.ethGetTransaction(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetTransactionByHash.value,
                /* params = */listOf(transactionHash)
            )
        ).result
    }

    /**
     * Number of transactions sent from the address, as hex. With block "pending" it also counts
     * queued ones, which is the usual source of a next nonce.
     */
    suspend fun ethGetTransactionCount(address: String, block: String = "latest"): String {
        return evmApi.particleRespHexStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetTransactionCount.value,
                /* params = */listOf(address, block)
            )
        ).result
    }

    /**
     * Returns the receipt untyped, as Any. checkTransactionConfirmed sends the same request and
     * only tests the result for null.
     */
    suspend fun ethGetTransactionReceipt(transactionHash: String): Any {
        return evmApi.getTransactionReceipt(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetTransactionReceipt.value,
                /* params = */listOf(transactionHash)
            )
        ).result
    }

    /**
     * Uncle lookups reuse the ethGetBlockByHash endpoint and BlockByHashInfo, because an uncle is
     * returned as a block header. uncleIndex is hex.
     */
    suspend fun ethGetUncleByBlockHashAndIndex(blockHash: String, uncleIndex: String): BlockByHashInfo {
        return evmApi.ethGetBlockByHash(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetUncleByBlockHashAndIndex.value,
                /* params = */listOf(blockHash, uncleIndex)
            )
        ).result
    }

    /**
     * Same as the hash variant, but the block is given by hex number or tag.
     */
    suspend fun ethGetUncleByBlockNumberAndIndex(block: String, uncleIndex: String): BlockByHashInfo {
        return evmApi.ethGetBlockByHash(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetUncleByBlockNumberAndIndex.value,
                /* params = */listOf(block, uncleIndex)
            )
        ).result
    }

    /**
     * Uncle count for the block with this hash, returned as hex.
     */
    suspend fun ethGetUncleCountByBlockHash(hashBlock: String): String {
        return evmApi.particleRespHexStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetUncleCountByBlockHash.value,
                /* params = */listOf(hashBlock)
            )
        ).result
    }

    /**
     * Uncle count for the block chosen by number or tag, returned as hex.
     */
    suspend fun ethGetUncleCountByBlockNumber(block: String): String {
        return evmApi.particleRespHexStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetUncleCountByBlockNumber.value,
                /* params = */listOf(block)
            )
        ).result
    }

    /**
     * Returns the node's work package as a list of hex strings, with no params sent.
     */
    suspend fun ethGetWork(): List<String> {
        return evmApi.particleRespListStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetWork.value,
                /* params = */listOf()
            )
        ).result
    }

    /**
     * Passes through the node's boolean for whether it is mining.
     */
    suspend fun ethMining(): Boolean {
        return evmApi.particleRespBoolFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethMining.value,
                /* params = */listOf()
            )
        ).result
    }

    /**
     * Protocol version as a plain string, not parsed.
     */
    suspend fun ethProtocolVersion(): String {
        return evmApi.particleRespStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethProtocolVersion.value,
                /* params = */listOf()
            )
        ).result
    }

    /**
     * hashrate and randomId are both hex strings. The node's boolean reply is returned unchanged.
     */
    suspend fun ethSubmitHashrate(hashrate: String, randomId: String): Boolean {
        return evmApi.particleRespBoolFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethSubmitHashrate.value,
                /* params = */listOf(hashrate, randomId)
            )
        ).result
    }

    /**
     * Sends the nonce, proof-of-work hash and mix digest in that order. The node answers true if
     * it accepted the solution.
     */
    suspend fun ethSubmitWork(nonce: String, powHash: String, mixDigest: String): Boolean {
        return evmApi.particleRespBoolFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethSubmitWork.value,
                /* params = */listOf(nonce, powHash, mixDigest)
            )
        ).result
    }

    /**
     * Typed as Any because the standard reply is either false or an object with sync progress
     * fields. Callers must check which one they got.
     */
    suspend fun ethSyncing(): Any {
        return evmApi.particleRespAnyFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethSyncing.value,
                /* params = */listOf()
            )
        ).result
    }

    /**
     * Turns the 0x-prefixed hex from ethGetBalance into a BigInteger in the smallest unit, for
     * example "0x2a" becomes 42.
     */
    suspend fun getBalance(address: String): BigInteger {
        return ethGetBalance(address).prefixedHexToBigInteger()
    }

    /**
     * Refreshes the chain's token list from a static JSON file and returns it from Room. On any
     * exception it returns the previously cached list instead. Both reads use !!, so a null from
     * the DAO throws NullPointerException, and the fallback does not cover that case.
     */
    override suspend fun getTokenList(): List<SplToken> {
        try {
            // The file is named after the current chain name, so each chain downloads its own
            // list.
            val url = "https://static.tokenlists.example/token-list/${ParticleNetwork.chainName}.json"
            val list = commonApi.getTokenList(url)
            // Cached rows are deleted only after the download succeeds, in one transaction with the
            // insert: a screen reading a token then (the swap's picked token) finds it, and a failed
            // or cancelled insert leaves the stored list for the fallback read below.
            DBMananger.database.withTransaction {
                DBService.splTokenDao.deleteByChainName(ParticleNetwork.chainName)
                SplTokenService.insertSplToken(list)
            }
            // Reads back from the database instead of returning the downloaded list, so callers
            // see the rows as SplTokenService stored them for this chain name and id.
            return DBService.splTokenDao.getTokenList(ParticleNetwork.chainName, ParticleNetwork.chainId)!!
        } catch (ex: Exception) {
            // Errors are only printed, and execution falls through to the cached read.
            ex.printStackTrace()
        }
        // Refresh failed: fall back to the tokens already cached for this chain
        return DBService.splTokenDao.getTokenList(ParticleNetwork.chainName, ParticleNetwork.chainId)!!
    }

    /**
     * Reads cached tokens and NFTs without any network call. Tokens are filtered by address, chain
     * name and id, while the NFT query takes only chain name and id.
     */
    override suspend fun getTokensAndNFTsFromDB(address: String): TokenNFTResult {
        val tokenList =
            DBService.tokenInfoDao.getAllTokenInfo(
                address,
                ParticleNetwork.chainName,
                ParticleNetwork.chainId
            )
        val nftList = DBService.nftInfoDao.getAll(ParticleNetwork.chainName, ParticleNetwork.chainId)
        return TokenNFTResult(tokenList, nftList)
    }

    /**
     * Raw server call used for a token and NFT refresh. Params are the address and the token
     * addresses to include, an empty list by default, and the RpcOutput wrapper is returned, not
     * its result.
     */
    internal suspend fun getTokensAndNFTsFromServer(
        address: String,
        tokenAddresses: List<String> = emptyList()
    ): RpcOutput<TokenResult> {
        return evmApi.particleGetTokensAndNFTs(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.particleGetTokensAndNFTs.value,
                /* params = */arrayListOf(address, tokenAddresses)
            )
        )
    }

    /**
     * Refreshes token and NFT data through TokenNFTListLogic, then reads it back from Room, so the
     * result always comes from the cache. The refresh must finish before the reads, or they would
     * return the old rows.
     */
    suspend fun getTokensAndNFTsWithTokenAddress(
        address: String,
        tokenAddresses: List<String> = emptyList()
    ): TokenNFTResult {
        TokenNFTListLogic.updateTokenNFTInfo(address, true, tokenAddresses)
        val tokenList = DBService.tokenInfoDao
            .getAllTokenInfo(address, ParticleNetwork.chainName, ParticleNetwork.chainId)
        val nftList = DBService.nftInfoDao
            .getAll(ParticleNetwork.chainName, ParticleNetwork.chainId)
        return TokenNFTResult(tokenList, nftList)
    }

    /**
     * Fetches history from the server into Room, then returns the stored rows for the address and
     * current chain. If the fetch throws, nothing is read and the exception reaches the caller.
     * getTransactionsByAddressFromDB skips the fetch.
     */
    suspend fun getTransactionsByAddress(address: String): List<TransInfoEvm> {
        fetchTransData2Db(address)
        return DBService.evmTransDao.getAllEvmTrans(address, ParticleNetwork.chainName, ParticleNetwork.chainId)
    }

    /**
     * Returns the network id as a string, without parsing it.
     */
    suspend fun netVersion(): String {
        return evmApi.particleRespStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.netVersion.value,
                /* params = */listOf()

            )
        ).result
    }


    /**
     * Requests a swap of amount of inputMint into outMint. The options go in one map after the
     * address: amount as a decimal string so large BigInteger values keep full precision, slippage
     * as a Float, provider defaulting to "1inch", and version fixed at "v2". For example, amount
     * 1500000 with slippage 1.0f sends "1500000" and 1.0.
     */
    suspend fun particleSwapGetSwap(
        address: String,
        inputMint: String,
        outMint: String,
        amount: BigInteger,
        slippage: Float,
        provider: String= "1inch",
    ): ParticleGetSwapResp {
        val params = mutableMapOf<String, Any>()
        params["fromTokenAddress"] = inputMint
        params["toTokenAddress"] = outMint
        params["amount"] = amount.toString()
        params["slippage"] = slippage
        params["provider"] = provider
        params["version"] = "v2"
        return evmApi.particleSwapGetSwap(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.particleSwapGetSwap.value,
                /* params = */arrayListOf(address, params)
            )
        ).result
    }

    /**
     * Encodes the call with the method name prefixed by "custom_", then evaluates it with ethCall
     * at the latest block, and returns undecoded hex. For example, method "balanceOf" reaches the
     * encoder as "custom_balanceOf".
     */
    suspend fun readContract(
        contractAddress: String,
        method: String,
        params: List<Any>,
        json: String = ""
    ): String {
        val data = abiEncodeFunctionCall(contractAddress, "custom_$method", params, json)
        return ethCall(contractAddress, data)
    }

    /**
     * No params argument is passed, so ReqBody's own default fills it. The full RpcOutput is
     * returned.
     */
    suspend fun suggestedGasFees(): RpcOutput<EvmGasResult> {
        return evmApi.particleSuggestedGasFees(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.particleSuggestedGasFees.value,
            )
        )
    }

    /**
     * Sends an approval check for tokenAddress and amount under the given provider. The option map
     * mirrors particleSwapGetSwap's without the output token and slippage, with amount as a
     * decimal string and version "v2".
     */
    suspend fun swapCheckApprove(
        address: String,
        tokenAddress: String,
        amount: BigInteger,
        provider: String,
    ): ApprovedInfo {
        val params = mutableMapOf<String, Any>()
        params["tokenAddress"] = tokenAddress
        params["amount"] = amount.toString()
        params["provider"] = provider
        params["version"] = "v2"
        return evmApi.swapCheckApprove(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.particleSwapCheckApprove.value,
                /* params = */listOf(address, params)
            )
        ).result
    }

    /**
     * Returns the node's client version string unchanged.
     */
    suspend fun web3ClientVersion(): String {
        return evmApi.particleRespStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.web3ClientVersion.value,
                /* params = */listOf()

            )
        ).result
    }

    /**
     * Hashes data on the node. Under web3_sha3 the input is hex, and the hash comes back as a hex
     * string.
     */
    suspend fun web3Sha3(data: String): String {
        return evmApi.particleRespStringFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.web3Sha3.value,
                /* params = */listOf(data)

            )
        ).result
    }

    /**
     * Returns the ITxData built by createTransaction for a contract call. The call data is encoded
     * under the method name as given, with no "custom_" prefix unlike readContract, and a null ABI
     * string becomes empty so it is left out. Value and nonce are "0x0", the fee level is high,
     * and type is "0x2" when the chain supports EIP-1559, otherwise "0x0".
     */
    suspend fun writeContract(
        from: String,
        contractParams: ContractParams
    ): ITxData {
        val data = abiEncodeFunctionCall(contractParams.contractAddress, contractParams.method, contractParams.params, contractParams.abiJsonString ?: "")
        val isEIP1559Supported = ParticleNetwork.getChainInfo().isEIP1559Supported()
        return createTransaction(
            from,
            contractParams.contractAddress,
            "0x0",
            contractParams,
            type = if (isEIP1559Supported) "0x2" else "0x0",
            nonce = "0x0",
            gasFeeLevel =TransGasFeeMode.high,
            action = TxAction.normal.toString(),
            abiEncodeData = data
        )
    }


    /**
     * Overload that takes the complete positional params list. The ERC helpers below build it as
     * contract address, function name from AbiEncodeFunction, then argument list.
     */
    suspend fun abiEncodeFunctionCall(params: List<Any>): String {
        return evmApi.particleAbiEncodeFunctionCall(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),

                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.particleAbiEncodeFunctionCall.value,
                /* params = */params
            )
        ).result
    }

    /**
     * Overload for a params list the caller builds, for example listOf("latest", false). It uses
     * the same endpoint as the typed version.
     */
    suspend fun ethGetBlockByNumber(params: List<Any>): BlockByHashInfo {
        return evmApi.ethGetBlockByHash(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),
                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.ethGetBlockByNumber.value,
                /* params = */params
            )
        ).result
    }

    /**
     * Returns the whole RpcOutput. fetchTransData2Db iterates its result list.
     */
    private suspend fun getTransactionsByAddressFromServer(address: String): RpcOutput<List<EvmTransResult>>  {
        return evmApi.particleGetTransactionsByAddress(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),

                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.particleGetTransactionsByAddress.value,
                /* params = */arrayListOf(address)
            )
        )
    }

    /**
     * Server lookup of the given token contracts for address. Returns the wrapper, whose result
     * holds a list of CustomTokenResult.
     */
    suspend fun getTokensByTokenAddresses(address: String, tokenAddresses: List<String>): RpcOutput<List<CustomTokenResult>> {
        return evmApi.particleGetTokensByTokenAddresses(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),

                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.particleGetTokensByTokenAddresses.value,
                /* params = */arrayListOf(address, tokenAddresses)
            )
        )
    }

    /**
     * Reads only the cached history and never calls the server, so it may lag until
     * getTransactionsByAddress runs.
     */
    suspend fun getTransactionsByAddressFromDB(address: String): List<TransInfoEvm> {
        return DBService.evmTransDao.getAllEvmTrans(address, ParticleNetwork.chainName, ParticleNetwork.chainId)
    }

    /**
     * Delegates to TokenNFTListLogic.addCustomToken and returns its list of strings unchanged.
     */
    suspend fun addCustomTokens(address: String, tokenAddresses: List<String>): List<String> {
        return TokenNFTListLogic.addCustomToken(address, tokenAddresses)
    }

    suspend fun createTransaction(
        from: String,
        to: String? = null,
        value: String? = null,
        contractParams: ContractParams? = null,
        type: String = "0x2",
        nonce: String = "0x0",
        gasFeeLevel: TransGasFeeMode = TransGasFeeMode.medium,
        action: String = TxAction.normal.toString(),
        abiEncodeData: String? = null
    ): ITxData {
        // Passes everything through to TransactionCreator.createTrans. The only change is that a
        // null value becomes "0x0", so a contract call that sends no coin needs no value.
        return TransactionCreator.createTrans(
            from,
            to,
            value ?: "0x0",
            contractParams,
            type,
            nonce,
            gasFeeLevel,
            action,
            abiEncodeData
        )

    }

    // region [function call]
    suspend fun erc1155SafeTransferFrom(
        contractAddress: String,
        from: String,
        to: String,
        id: String,
        amount: BigInteger,
        data: String
    ): String {
        // Encodes an ERC-1155 safeTransferFrom with from, to, id, amount as a decimal string, then
        // data. Only call data is returned, and nothing is sent.
        return abiEncodeFunctionCall(
            arrayListOf(
                contractAddress,
                AbiEncodeFunction.erc1155SafeTransferFrom.value,
                arrayListOf(from, to, id, amount.toString(), data)
            )
        )
    }

    suspend fun erc20Approve(
        contractAddress: String,
        sender: String,
        amount: BigInteger
    ): String {
        // Encodes approve with the spender taken from sender and the amount in the token's
        // smallest unit as decimal. For example, one unit of a 6-decimal token is 1000000 and is
        // sent as "1000000".
        return abiEncodeFunctionCall(
            arrayListOf(
                contractAddress,
                AbiEncodeFunction.erc20Approve.value,
                arrayListOf(sender, amount.toString())
            )
        )
    }

    suspend fun erc20Transfer(
        contractAddress: String,
        to: String,
        amount: BigInteger,
    ): String {
        // Encodes a transfer from the signing account to `to`. Only the call data is returned.
        return abiEncodeFunctionCall(
            arrayListOf(
                contractAddress,
                AbiEncodeFunction.erc20Transfer.value,
                arrayListOf(to, amount.toString())
            )
        )
    }

    suspend fun erc20TransferFrom(
        contractAddress: String,
        from: String,
        to: String,
        amount: BigInteger
    ): String {
        // Encodes transferFrom, which moves tokens out of from using an allowance, with amount as
        // a decimal string.
        return abiEncodeFunctionCall(
            arrayListOf(
                contractAddress,
                AbiEncodeFunction.erc20TransferFrom.value,
                arrayListOf(from, to, amount.toString())
            )
        )
    }

    suspend fun erc721SafeTransferFrom(
        contractAddress: String,
        from: String,
        to: String,
        tokenId: String
    ): String {
        // Encodes an ERC-721 safeTransferFrom. tokenId is passed through as the string the caller
        // gives.
        return abiEncodeFunctionCall(
            arrayListOf(
                contractAddress,
                AbiEncodeFunction.erc721SafeTransferFrom.value,
                arrayListOf(from, to, tokenId)
            )
        )
    }
    // endregion

    // region Chain api
    override suspend fun getPrice(addresses: List<String>, currencies: List<String>): RpcOutput<List<RateResult>> {
        // Asks for the prices of the given token addresses in each listed currency. Params are the
        // two lists in that order, and the wrapper is returned.
        return evmApi.enhancedGetPrice(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),

                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.particleGetPrice.value,
                /* params = */arrayListOf(addresses, currencies)
            )
        )
    }

    override suspend fun getTokensAndNFTs(address: String): TokenNFTResult {
        // Chain-level entry point that runs the same refresh-then-read path with no extra token
        // addresses.
        return getTokensAndNFTsWithTokenAddress(address)
    }

    override suspend fun rpc(method: String, params: List<Any>): ResponseBody {
        // Sends any method with params the caller builds and returns the undecoded OkHttp body.
        // The caller parses it and must close it to release the connection.
        return evmApi.rpc(
            ReqBody(
                chainId = ParticleNetwork.chainId,
                id = UUID.randomUUID().toString(),
                jsonrpc = "2.0",
                method = method,
                params = params
            )
        )
    }
    // endregion

    suspend fun getQuote(
        address: String,
        fromTokenAddress: String,
        toTokenAddress: String,
        amount: BigInteger,
        provider: String = "1inch"
    ): RpcOutput<QuoteInfoEVM> {
        // Quote request with the same option map as particleSwapGetSwap minus slippage. amount
        // goes as a decimal string, and the RpcOutput wrapper is returned rather than its result.
        val params = mutableMapOf<String, Any>()
        params["fromTokenAddress"] = fromTokenAddress
        params["toTokenAddress"] = toTokenAddress
        params["amount"] = amount.toString()
        params["provider"] = provider
        params["version"] = "v2"
        return evmApi.particleGetQuote(
            ReqBody(
                /* chainId = */ ParticleNetwork.chainId,
                /* id = */  UUID.randomUUID().toString(),

                /* jsonrpc = */ "2.0",
                /* method = */EvmReqBodyMethod.particleSwapGetQuote.value,
                /* params = */arrayListOf(address, params)
            )
        )
    }
}
