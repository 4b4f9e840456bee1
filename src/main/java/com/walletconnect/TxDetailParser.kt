/*
 * Turns a pending signing request into a TransDetail title and content for the confirmation
 * screen. parseTransDetail picks a path by chain kind and SignedType. Solana transactions go to
 * parseSolanaDetail, which has RpcApi2 deserialize the payload and summarises its
 * estimatedChanges. EVM send transactions are rebuilt from SignCallbacks.evmTransaction, encoded
 * and deserialized remotely, and the result's type chooses the wording, with extractTxValue
 * supplying the shown address or value. Inputs come from SignCallbacks and SessionStore as well as
 * the arguments, so those must be filled before a call. Many failures end in a generic, unknown or
 * empty detail rather than an exception.
 */
package com.walletconnect

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.ui.sign.utils.TransDetail
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.HexUtils
import org.web3j.crypto.TransactionEncoder

/**
 * Holds no state of its own; each call reads ParticleNetwork, SignCallbacks and SessionStore
 * afresh.
 */
object TxDetailParser {
    /**
     * Reads one display string from a deserialized transaction JSON, chosen by its type field: a
     * function parameter's value for token and NFT types, otherwise data.to. Every missing piece
     * or thrown exception gives an empty string, so callers never need their own guard around it.
     */
    fun extractTxValue(json: JsonObject) : String {
        return try {
            val typeElement = json["type"]
            // A missing type leaves tx_type null, so no type branch matches and the final branch
            // reads data.to.
            val tx_type = typeElement?.asString()
            val data = json.getObject("data")
            val functionObject = data?.getObject("function")
            // params is null unless both data and data.function exist; a null params makes each
            // token branch return an empty string.
            val params = if(data != null && functionObject != null) functionObject.getArray("params") else null
            if(tx_type == TransactionType.Erc20Transfer.value){
                if(params != null){
                    // with three params the value is read from the second one
                    val index = if(params.size !=3) 0 else 1
                    val param = params[index]?.asObject()
                    // The !! turns a missing parameter entry into an exception, which the outer
                    // catch converts to an empty string.
                    val value = param!!["value"]?.asString()
                    // A parameter without a value field gives an empty string.
                    value?.let { value } ?: ""
                }else{
                    ""
                }
            }else if(tx_type == TransactionType.Erc20Approve.value){
                if(params != null){
                    // Approvals always read the first parameter, whatever the parameter count.
                    val param = params[0]?.asObject()
                    val value = param!!["value"]?.asString()
                    value?.let { value } ?: ""
                }else{
                    ""
                }
            }else if(
                tx_type == TransactionType.Erc721Tranfer.value ||
                tx_type == TransactionType.Erc1155Tranfer.value
            ){
                if(params != null){
                    // Both NFT transfer types read the second parameter, index 1.
                    val param = params[1]?.asObject()
                    val value = param!!["value"]?.asString()
                    value?.let { value } ?: ""
                }else{
                    ""
                }
            }else {
                // Native transfers and every unlisted type return the destination address,
                // data.to, or an empty string when it is absent.
                val dataObject = json.getObject("data")
                dataObject?.get("to")?.asString() ?: ""
            }
        }catch (e: Exception){
            ""
        }
    }

    /**
     * Sends a Solana payload to the remote enhancedDeserializeTransaction method and describes the
     * first non-empty change list. Returns null when the request throws, the response is not a
     * success, all three lists are empty, or reading the result throws; callers then fall back to
     * their own detail.
     */
    suspend fun parseSolanaDetail(payload: String): TransDetail? {
        val response = try {
            RpcApi2.request(
                JsonRpcRequest("enhancedDeserializeTransaction", listOf(payload)))
        }catch (e: Exception) {
            // A failed request is logged and ends the call at once with null, skipping the parsing
            // below.
            e.printStackTrace()
            return null
        }
        return try {
            if (response.isSuccess()) {
                val estimatedChanges = response.result!!.asObject().getObject("estimatedChanges")
                val sols = estimatedChanges.getArray("sols")
                val nfts = estimatedChanges.getArray("nfts")
                val tokens = estimatedChanges.getArray("tokens")
                // Lists are checked in a fixed order, SOL changes first, then tokens, then NFTs,
                // and only the first non-empty one is described.
                if(sols.size > 0){
                    // The sender is the first entry with a negative lamportsChange and the
                    // receiver the first with a positive one. If either is absent, the !! throws
                    // and the catch returns null.
                    val sender = sols.find{ it.asObject()["lamportsChange"].asLong() < 0 }!!
                    val receiver = sols.find{ it.asObject()["lamportsChange"].asLong() > 0 }!!
                    // The amount shown is the sender's change, so it keeps its minus sign. For
                    // example, a lamportsChange of -1000000 passes "-1000000" to formatAmount with
                    // the chain's native decimals.
                    val change1 = sender.asObject()["lamportsChange"].asLong().toString()
                    val recipient = receiver.asObject()["address"].asString()
                    TransDetail(
                        ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending),
                        ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending_content,
                            TextFormatter.formatAmount(change1, ParticleNetwork.getChainInfo().nativeCurrency.decimals)+" "+ ParticleNetwork.getChainInfo().nativeCurrency.symbol, TextFormatter.formatDisplayAddress(recipient)
                        )
                    )
                }else if(tokens.size > 0) {
                    // Only an outgoing token change, one with a negative amountChange, is used. A
                    // list holding only incoming changes throws here, and the call returns null.
                    val tokenChange = tokens.find{ it.asObject()["amountChange"].asLong() < 0 }!!
                    val change1 = tokenChange.asObject()["amountChange"].asLong().toString()
                    val tokenSymbol = tokenChange.asObject()["symbol"].asString()
                    // Scaling uses the decimals stored on the token entry itself, not the chain's
                    // native decimals.
                    val sendTokenAmount = TextFormatter.formatAmount(change1, tokenChange.asObject()["decimals"].asInt())+" "+tokenSymbol
                    TransDetail(
                        ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending),
                        ParticleNetwork.context.getString(R.string.ac_sign_send, sendTokenAmount)
                    )
                }else if(nfts.size > 0){
                    // NFT amounts are shown unscaled, with the raw amountChange followed by the
                    // item name.
                    val nftChange = nfts.find{ it.asObject()["amountChange"].asLong() < 0 }!!
                    val change1 = nftChange.asObject()["amountChange"].asLong().toString()
                    val name = nftChange.asObject()["name"].asString()
                    val sendNFTAmount = "${change1} ${name}"
                    TransDetail(
                        ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending),
                        ParticleNetwork.context.getString(R.string.ac_sign_send, sendNFTAmount)
                    )
                }else {null}
            }else{
                null
            }

        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds the confirmation detail for a signing request. The payload argument is read only on
     * the EVM typed-data path; the Solana transaction paths and the EVM send path take their input
     * from SignCallbacks.
     */
    suspend fun parseTransDetail(
        type: SignedType,
        payload: String
    ): TransDetail {
        // solana
        return if(!ParticleNetwork.isEvmChain()){
            when(type){
                SignedType.Message -> {
                    TransDetailConstants.MESSAGE
                }
                SignedType.SignSendTransaction,SignedType.SignTransaction->{
                    // serializedTransaction is read outside any try, so a null there propagates to
                    // the caller as an exception instead of becoming EMPTY.
                    parseSolanaDetail(SignCallbacks.serializedTransaction!!)?.let { trans->
                        trans.apply {
                            // For SignTransaction the title is replaced with the signature title,
                            // while the content from parseSolanaDetail is kept.
                            if (type == SignedType.SignTransaction){
                                title = ParticleNetwork.context.getString(R.string.ac_sign_title_signature)
                            }
                        }
                    }?:run{
                        TransDetailConstants.EMPTY
                    }
                }
                SignedType.SignAllTransactions->{
                    // Each transaction is parsed in order, one remote request per entry, and a
                    // failed parse yields a null entry.
                    val transList = SignCallbacks.transactions!!.map {hex->
                        parseSolanaDetail(hex)
                    }
                    // The emptiness check counts null entries too, so EMPTY appears only when
                    // there were no transactions at all. If every parse fails, a detail with empty
                    // content is returned.
                    if(transList.isNotEmpty()){
                        TransDetail(
                            ParticleNetwork.context.getString(R.string.ac_sign_title_signature),
                            transList.filterNotNull().map { "${it.content}\n" }.joinToString("")
                        )
                    }else {
                        TransDetailConstants.EMPTY
                    }
                }
                else -> TransDetailConstants.EMPTY
            }
        }else {// evm
            when(type){
                SignedType.Message,SignedType.MessageUnique ->{
                    TransDetailConstants.MESSAGE
                }
                SignedType.SignSendTransaction -> {
                    // Loaded outside the try, so a missing user or address throws to the caller.
                    // The address is sent with the request and also shown in every fallback below.
                    val publicAddress = SessionStore.loadUserData()!!.currChainWallet.publicAddress!!
                    val response = try {
                        // The pending EVM transaction is rebuilt, encoded with web3j's
                        // TransactionEncoder and hex-prefixed, then sent with the user's address
                        // to particle_deserializeTransaction.
                        val transaction = buildRawTransaction(
                            "0x0",SignCallbacks.evmTransaction!!
                        )
                        val latest = TransactionEncoder.encode(transaction)
                        val encoded = HexUtils.encodeWithPrefix(latest)
                        RpcApi2.request(
                            JsonRpcRequest("particle_deserializeTransaction",
                                listOf(publicAddress,encoded)
                            )
                        )
                    }catch (e: Exception) {
                        e.printStackTrace()
                        // A failure while building or requesting ends the whole function with the
                        // unknown detail showing the user's own address.
                        return TransDetail (
                            ParticleNetwork.context.getString(R.string.ac_sign_title_unknown),
                            ParticleNetwork.context.getString(
                                R.string.ac_sign_title_unknown_content,
                                TextFormatter.formatDisplayAddress(publicAddress)
                            ),
                        )
                    }
                    try {
                        LogUtils.d("response: $response")
                        // A response that is not a success skips every branch and reaches the
                        // unknown fallback at the end.
                        if (response.isSuccess()) {
                            val result = response.result!!.asObject()
                            val tx_type = result["type"]?.asString()
                            if(tx_type == TransactionType.NativeTransfer.value){
                                // For native transfers extractTxValue takes its final branch, so
                                // data.to is shown as the recipient.
                                val value = extractTxValue(result)
                                // The amount comes from the first natives entry and is scaled by
                                // the chain's native decimals.
                                val change = result.getObject("estimatedChanges").getArray("natives")[0]?.asObject()
                                val nativeChange = change!!["nativeChange"].asString()
                                return TransDetail(
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending),
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending_content,
                                        TextFormatter.formatAmount(nativeChange, ParticleNetwork.getChainInfo().nativeCurrency.decimals)+" "+ ParticleNetwork.getChainInfo().nativeCurrency.symbol, TextFormatter.formatDisplayAddress(value)
                                    )
                                )
                            }else if(tx_type == TransactionType.Erc20Transfer.value){
                                // Here extractTxValue returns a function parameter's value, the
                                // second of three parameters, and it is shown as the recipient.
                                val value = extractTxValue(result)
                                val change = result.getObject("estimatedChanges").getArray("tokens")[0]?.asObject()
                                val change1 = change!!["amountChange"].asString()
                                val tokenSymbol = change["symbol"].asString()
                                val decimals = change["decimals"].asInt()
                                val sendTokenAmount = TextFormatter.formatAmount(change1, decimals)+" "+tokenSymbol
                                return TransDetail(
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending),
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending_content,
                                        sendTokenAmount, TextFormatter.formatDisplayAddress(value)),
                                )
                            }else if(tx_type == TransactionType.Erc20Approve.value){
                                // Title and content are the same string, and no amount or address
                                // is shown.
                                return TransDetail(
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_approve_erc20),
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_approve_erc20)
                                )
                            }else if (tx_type == TransactionType.Erc721Tranfer.value ||
                                tx_type == TransactionType.Erc1155Tranfer.value){
                                // extractTxValue returns the second parameter's value, which is
                                // shown as the recipient.
                                val value = extractTxValue(result)
                                val change = result.getObject("estimatedChanges").getArray("nfts")[0]?.asObject()
                                val change1 = change!!["amountChange"].asString()
                                val name = change["name"].asString()
                                val sendNFTAmount = "${change1} ${name}"
                                return TransDetail(
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_send_nft),
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending_content,
                                        sendNFTAmount, TextFormatter.formatDisplayAddress(value))
                                )
                            }else if (tx_type == TransactionType.SeaportFulfillOrder.value) {
                                val nfts = result.getObject("estimatedChanges").getArray("nfts")
                                val from = result.getObject("data")["from"].asString()
                                // When nfts is empty, no return happens, and control falls through
                                // to the unknown fallback with the user's address.
                                if (nfts.size > 0) {
                                    val firstNftObj = nfts[0]!!.asObject()
                                    // The first NFT's raw amountChange and name form the amount
                                    // text, for example "1 Name".
                                    val amount = firstNftObj.asObject()["amountChange"].asString()+" "+firstNftObj["name"].asString()
                                    return TransDetail(
                                        ParticleNetwork.context.getString(R.string.ac_sign_title_buy_nft),
                                        ParticleNetwork.context.getString(
                                            R.string.ac_sign_title_buy_nft_content,
                                            amount, TextFormatter.formatDisplayAddress(from))
                                    )
                                }
                            }
                            else if (tx_type == TransactionType.SeaportCancelOrder.value) {
                                val nfts = result.getObject("estimatedChanges").getArray("nfts")
                                val from = result.getObject("data")["from"].asString()
                                // As with fulfilment, an empty nfts list falls through to the
                                // unknown fallback.
                                if (nfts.size > 0) {
                                    val firstNftObj = nfts[0]!!.asObject()
                                    val amount = firstNftObj.asObject()["amountChange"].asString()+" "+firstNftObj["name"].asString()
                                    return TransDetail(
                                        ParticleNetwork.context.getString(R.string.ac_sign_title_cancel_nft_list),
                                        ParticleNetwork.context.getString(
                                            R.string.ac_sign_title_cancel_nft_list_content,
                                            amount, TextFormatter.formatDisplayAddress(from))
                                    )
                                }
                            }
                            else {
                                // Unlisted types show the data.to address under the unknown title.
                                val value = extractTxValue(result)
                                return TransDetail(
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_unknown),
                                    ParticleNetwork.context.getString(
                                        R.string.ac_sign_title_unknown_content,
                                        TextFormatter.formatDisplayAddress(value)
                                    ),
                                )
                            }
                        }
                    }catch (e:Exception) {
                        // Any exception while reading the result is logged, and control falls
                        // through to the fallback below.
                        e.printStackTrace()
                    }
                    // Shown when the response failed, parsing threw, or a Seaport type had no
                    // NFTs; it uses the user's own address.
                    return TransDetail(
                        ParticleNetwork.context.getString(R.string.ac_sign_title_unknown),
                        ParticleNetwork.context.getString(
                            R.string.ac_sign_title_unknown_content,
                            TextFormatter.formatDisplayAddress(publicAddress)
                        ),
                    )
                }
                SignedType.TypedData,SignedType.TypedDataUnique->{
                    return try {
                        // The hex payload is decoded with HexUtils before being sent to
                        // particle_deserializeTypedData.
                        val raw = HexUtils.decodeWithPrefix(payload)
                        RpcApi2.request(
                            JsonRpcRequest("particle_deserializeTypedData", listOf(raw))).let { response ->
                            if (response.isSuccess()) {
                                val result = response.result!!.asObject()
                                val tx_type = result["type"]?.asString()
                                // Only seaport_nft_listing gets its own wording. Every other type,
                                // and a listing with no offers, falls through to the generic
                                // typed-data detail.
                                when(tx_type){
                                    "seaport_nft_listing" -> {
                                        val data = result.getObject("data")
                                        val offers = data?.getArray("offer")
                                        val nftQuantity = offers?.size ?: 0
                                        if (nftQuantity > 0) {
                                            val firstNftObj = offers?.get(0)?.asObject()
                                            // A missing amount becomes 0 and a missing name
                                            // becomes "NFT", so a listing with bare offers still
                                            // produces text.
                                            val amount = firstNftObj?.get("amount")?.asInt() ?: 0
                                            val name = firstNftObj?.get("name")?.asString()?:"NFT"
                                            return TransDetail(
                                                ParticleNetwork.context.getString(R.string.ac_sign_title_list),
                                                ParticleNetwork.context.getString(R.string.ac_sign_title_list_content, amount.toString(), name, "seaport")
                                            )
                                        }
                                    }
                                    else -> {}
                                }
                            }
                            TransDetail(
                                ParticleNetwork.context.getString(R.string.ac_sign_typed_data),
                                ParticleNetwork.context.getString(R.string.ac_sign_title_signature_content),
                            )
                        }
                    }catch (e: Exception){
                        // Any exception, whether from decoding, the request or parsing, gives the
                        // same generic typed-data detail.
                        TransDetail(
                            ParticleNetwork.context.getString(R.string.ac_sign_typed_data),
                            ParticleNetwork.context.getString(R.string.ac_sign_title_signature_content),
                        )
                    }
                }
                else -> TransDetailConstants.EMPTY
            }
        }
    }
}
