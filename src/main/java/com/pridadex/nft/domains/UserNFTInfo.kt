/*
 * Models a user's NFT status and join prompt as parsed by Gson: the no-argument constructor's init
 * block sets defaults, and Gson then overwrites whichever fields the JSON contains.
 */
package com.pridadex.nft.domains

import com.google.gson.annotations.SerializedName

class UserNFTInfo constructor() {
    @SerializedName("has_wallet")
    private val hasWallet: Boolean = false

    @SerializedName("has_nft")
    val hasNFT: Boolean
    /**
     * No SerializedName is set, so the JSON key is the field name score.
     */
    val score: Int

    @SerializedName("genesis_nft")
    val genesisNFT: NFTInfo?

    @SerializedName("group")
    val nftGroups: List<NFTGroup>?

    @SerializedName("join_description")
    val joinDescription: String

    @SerializedName("join_btn")
    val joinBtn: String

    @SerializedName("join_link")
    val joinLink: String

    @SerializedName("join_link_outside")
    val isJoinOutside: Boolean

    init {
        this.hasNFT = false
        this.score = 0
        this.genesisNFT = null
        this.nftGroups = null
        this.joinDescription = ""
        this.joinBtn = ""
        this.joinLink = ""
        this.isJoinOutside = false
    }
}
