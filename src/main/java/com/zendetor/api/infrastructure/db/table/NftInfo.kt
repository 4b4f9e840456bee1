/*
 * Room entity that stores one NFT per row. It keeps display fields, optional Solana-style MetaData
 * or EVM NFTData payloads and a scam flag. Small helpers derive a display name, read the scam flag
 * as a Boolean and detect 3D models from the animation URL.
 */
package com.zendetor.api.infrastructure.db.table

import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.zendetor.api.infrastructure.net.data.resp.MetaData
import com.zendetor.api.infrastructure.net.data.resp.NFTData

/**
 * A row's identity is the four-part key, so the same mint is stored as separate rows only when
 * tokenId or chain differs.
 */
@Entity(
    tableName = "nft_info",
    primaryKeys = ["chainName", "chainId", "mint", "tokenId"]
)
/**
 * solData and evmData are not primitive column types, so Room needs this converter class to store
 * them.
 */
@TypeConverters(TokenNFTListDataConverter::class)
data class NftInfo(
    @ColumnInfo(name = "chainName") val chainName: String,
    @ColumnInfo(name = "chainId") var chainId: Long,
    @ColumnInfo(name = "mint") val mint: String,
    @ColumnInfo(name = "image") var image: String,
    @ColumnInfo(name = "symbol") var symbol: String,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "sellerFeeBasisPoints") var sellerFeeBasisPoints: Int?,
    @ColumnInfo(name = "description") var description: String?,
    @ColumnInfo(name = "externalUrl") var externalUrl: String?,
    @ColumnInfo(name = "animationUrl") var animationUrl: String?,
    @ColumnInfo(name = "solData") var solData: MetaData?,

    @ColumnInfo(name = "evmData") var evmData: NFTData?,
    @ColumnInfo(name = "isSemiFungible") var isSemiFungible: Boolean?,
    @ColumnInfo(name = "tokenId") var tokenId: String,
    @ColumnInfo(name = "tokenBalance") var tokenBalance: Int?,
    @ColumnInfo(name = "isScam") var isScam: Int = 0,
)
{
    /**
     * Falls back when name is empty, so tokenId "42" gives "NFT#42".
     */
    fun getNftName(): String {
        return if (!TextUtils.isEmpty(this.name)) {
            this.name

        } else {
            "NFT#" + this.tokenId
        }
    }

    /**
     * Only the value 1 means scam; the default 0 and any other number read as not scam.
     */
    fun isScamNFT(): Boolean {
        return isScam == 1
    }

    // A 3D model is recognised by a glb/gltf animation URL
    fun is3d(): Boolean {
        // Returning early on null or empty keeps the !! dereferences below from throwing.
        if (this.animationUrl.isNullOrEmpty()) {
            return false
        }
        // The suffix test ignores case, so "model.GLB" matches, but "model.glb?v=2" does not.
        return this.animationUrl!!.endsWith("glb", true) || this.animationUrl!!.endsWith(
            "gltf",
            true
        )
    }
}
