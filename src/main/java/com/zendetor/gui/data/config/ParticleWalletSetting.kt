/*
 * Keeps the wallet screens' options as plain in-memory fields of a singleton; nothing here is
 * persisted, so every value returns to its default when the process restarts. Most options are
 * private fields with a setter and a read-only getter, while isHideSuspiciousNFT and
 * isHideSuspiciousToken can be written directly. Each token and NFT list has an is... flag that is
 * true exactly when the list is not empty, so an empty list means no filtering or ordering.
 */
package com.zendetor.gui.data.config

import com.zendetor.walletconnect.models.WCPeerMeta

/**
 * The wallet screens' options, set through ParticleWallet by the host app and, for the hide
 * switches, by the user.
 */
object ParticleWalletSetting {

    /**
     * Set only through hideMainBackIcon; nothing here turns it back off.
     */
    var isHideMainBackIcon = false
        private set

    private var showTestNetwork = false

    val isShowTestNetwork: Boolean get() = showTestNetwork

    private var manageWalletHidden = false

    private var displayTokens: List<String> = emptyList()
    private var priorityTokens: List<String> = emptyList()
    private var displayNFTContracts: List<String> = emptyList()
    private var priorityNFTContracts: List<String> = emptyList()

    /**
     * Stays null until setWcPeerMeta is called.
     */
    private var peerMeta: WCPeerMeta? = null

    /**
     * The wallet's WalletConnect metadata, shown to DApps.
     */
    val wcPeerMeta: WCPeerMeta? get() = peerMeta

    var hideLanguage = false
        private set

    var hideAppearance = false
        private set

    /**
     * Adding tokens is allowed unless setSupportedAddToken(false) is called.
     */
    private var supportedAddToken = true

    /**
     * Null until setWalletIcon runs; getWalletIcon returns it as stored.
     */
    private var walletIcon: String? = null

    /**
     * Both default to true, so suspicious items stay hidden until a caller sets them to false.
     */
    var isHideSuspiciousNFT = true

    var isHideSuspiciousToken = true

    fun hideMainBackIcon() {
        isHideMainBackIcon = true
    }

    fun setShowTestNetwork(show: Boolean) {
        showTestNetwork = show
    }

    /**
     * Stores the inverse: showManageWallet(false) makes isManageWalletHidden() return true.
     */
    fun showManageWallet(show: Boolean) {
        manageWalletHidden = !show
    }

    fun isManageWalletHidden(): Boolean = manageWalletHidden

    /**
     * Only these tokens are listed when the list is not empty.
     */
    val displayTokenAddresses: List<String> get() = displayTokens

    val isDisplayTokenAddress: Boolean get() = displayTokens.isNotEmpty()

    /**
     * Passing an empty list turns the filter off, because isDisplayTokenAddress then reads false.
     */
    fun setDisplayTokenAddresses(tokenAddress: List<String>) {
        displayTokens = tokenAddress
    }

    /**
     * These tokens are listed first.
     */
    val priorityTokenAddresses: List<String> get() = priorityTokens

    val isPriorityTokenAddress: Boolean get() = priorityTokens.isNotEmpty()

    fun setPriorityTokenAddresses(tokenAddress: List<String>) {
        priorityTokens = tokenAddress
    }

    /** Only NFTs of these contracts are listed when the list is not empty (NftPagingSourceFactory). */
    val displayNFTContractAddresses: List<String> get() = displayNFTContracts

    val isDisplayNFTContractAddress: Boolean get() = displayNFTContracts.isNotEmpty()

    val priorityNFTContractAddresses: List<String> get() = priorityNFTContracts

    val isPriorityNFTContractAddress: Boolean get() = priorityNFTContracts.isNotEmpty()

    fun setDisplayNFTContractAddresses(nftAddress: List<String>) {
        displayNFTContracts = nftAddress
    }

    fun setPriorityNFTContractAddresses(nftAddress: List<String>) {
        priorityNFTContracts = nftAddress
    }

    fun setWcPeerMeta(meta: WCPeerMeta) {
        peerMeta = meta
    }

    fun showLanguage() {
        hideLanguage = false
    }

    fun hideLanguage() {
        hideLanguage = true
    }

    fun showAppearance() {
        hideAppearance = false
    }

    fun hideAppearance() {
        hideAppearance = true
    }

    fun setSupportedAddToken(support: Boolean) {
        supportedAddToken = support
    }

    fun isSupportedAddToken(): Boolean = supportedAddToken

    fun setWalletIcon(icon: String) {
        walletIcon = icon
    }

    fun getWalletIcon(): String? = walletIcon
}
