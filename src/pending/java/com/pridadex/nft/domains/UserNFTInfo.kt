package com.pridadex.nft.domains

import com.walletconnect.vj4

class UserNFTInfo constructor() {
    @vj4("has_wallet")
    private val hasWallet: Boolean = false

    @vj4("has_nft")
    val hasNFT: Boolean
    val score: Int

    @vj4("genesis_nft")
    val genesisNFT: NFTInfo?

    @vj4("group")
    val NFTGroups: List<NFTGroup>?

    @vj4("join_description")
    val joinDescription: String

    @vj4("join_btn")
    val joinBtn: String

    @vj4("join_link")
    val joinLink: String

    @vj4("join_link_outside")
    val isJoinOutside: Boolean

    /**
     * Every field starts as false, 0, null or an empty string, so a new instance has no NFT, no
     * groups and no join link.
     */
    init {
        this.hasNFT = false
        this.score = 0
        this.genesisNFT = null
        this.NFTGroups = null
        this.joinDescription = ""
        this.joinBtn = ""
        this.joinLink = ""
        this.isJoinOutside = false
    }
}
