/*
 * Lets Room store NFTData and MetaData fields as JSON text through GsonUtils and parse them back
 * into objects. Each object-to-string method is paired with a string-to-object method for the same
 * type, so values round-trip through the column.
 */
package com.zendetor.api.infrastructure.db.table

import androidx.room.TypeConverter

import com.zendetor.api.infrastructure.net.data.resp.MetaData
import com.zendetor.api.infrastructure.net.data.resp.NFTData
import com.blankj.utilcode.util.GsonUtils

class TokenNFTListDataConverter {
    @TypeConverter
    fun evmObjToString(data: NFTData?): String {
        return GsonUtils.toJson(data)
    }

    @TypeConverter
    fun evmStringToObj(data: String?): NFTData? {
        return GsonUtils.fromJson(data, NFTData::class.java)
    }

    @TypeConverter
    fun objToString(data: MetaData?): String {
        return GsonUtils.toJson(data)
    }

    @TypeConverter
    fun stringToObj(data: String?): MetaData? {
        return GsonUtils.fromJson(data, MetaData::class.java)
    }
}
