/*
 * Collects shared keys and codes in one place: intent extra and result names, result codes for
 * search, address book, chain change and ERC-4337 fee choices, preference and feature-flag keys,
 * and token constants for Solana and EVM chains.
 */
package com.zendetor.gui.utils

import androidx.annotation.Keep

@Keep
object Constants {
    const val SEARCH_ITEM_RESULT = "SEARCH_ITEM_RESULT"
    /**
     * SEARCH_ITEM_RESULT_OK and SEARCH_HISTORY_RESULT_OK share the value 200, so a receiver cannot
     * tell them apart by result code alone.
     */
    const val SEARCH_ITEM_RESULT_OK = 200
    const val SEARCH_ITEM_SWAP_RESULT_OK = 300
    const val SEARCH_HISTORY_RESULT_DATA = "SEARCH_HISTORY_RESULT_DATA"
    const val SEARCH_HISTORY_RESULT_OK = 200

    const val ADDRESS_BOOK_ITEM_RESULT = "ADDRESS_BOOK_ITEM_RESULT"
    const val ADDRESS_BOOK_ITEM_RESULT_OK = 201
    const val QR_SCAN_RESULT = "QR_SCAN_RESULT"
    val NATIVE = "native"
    val solAddress = "So11111111111111111111111111111111111111112"
    val evmAddress = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
    val solDecimals = 9
    /**
     * solFree equals solFreeAmount scaled by solDecimals: 5000 / 10^9 = 0.000005.
     */
    val solFree = 0.000005
    val solFreeAmount = 5000

    val ethDecimals = 18

    const val PRIVATE_KEY_LOGIN_CHAIN_WALLET = "PRIVATE_KEY_LOGIN_CHAIN_WALLET"
    const val PRIVATE_KEY_LOGIN_CHAIN_ISEVM = "PRIVATE_KEY_LOGIN_CHAIN_ISEVM"

    const val CHAIN_CHANGE_CHAIN_ID_RESULT = "CHAIN_CHANGE_CHAIN_ID_RESULT"
    const val CHAIN_CHANGE_CHAIN_NAME_RESULT = "CHAIN_CHANGE_CHAIN_NAME_RESULT"
    const val CHAIN_CHANGE_RESULT_OK = 400

    const val ChoiceERC4337FeeQuoteInfo = "ChoiceERC4337FeeQuoteInfo"
    const val ChoiceERC4337NativePaid = 500
    const val ChoiceERC4337Gasless = 501
    const val ChoiceERC4337FeeQuotesNO = 502
    const val ChoiceERC4337TokenPaid = 503
    val maxTime = 9000000000000L
    val solGweiDecimals = 9
    val isFromBrowser = "isFromBrowser"
    val separateTitleAdded = 10
    val separateTitleNotAdded = 20

    val KEY_ENABLE_PAY = "KEY_ENABLE_PAY"
    val KEY_ENABLE_SWAP = "KEY_ENABLE_SWAP"
    val KEY_ENABLE_PARTICLE_CONNECT = "KEY_ENABLE_PARTICLE_CONNECT"
    /**
     * The name and the value differ here, because the stored key is spelled DEEPBROWSER without an
     * underscore.
     */
    val KEY_ENABLE_DEEP_BROWSER = "KEY_ENABLE_DEEPBROWSER"
    val KEY_WALLET_INFO = "KEY_WALLET_INFO"

    val PREF_HIDE_MANAGE_WALLET = "PREF_HIDE_MANAGE_WALLET"
    val PREF_HIDE_CHANGE_CHAIN = "PREF_HIDE_CHANGE_CHAIN"
}
