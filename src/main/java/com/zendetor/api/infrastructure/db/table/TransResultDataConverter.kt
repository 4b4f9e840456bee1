/*
 * Lets Room store a TransResultData in a single text column by turning it into a JSON string with
 * GsonUtils and reading it back from that string.
 */
package com.zendetor.api.infrastructure.db.table

import androidx.room.TypeConverter
import com.zendetor.api.infrastructure.net.data.resp.TransResultData
import com.blankj.utilcode.util.GsonUtils

class TransResultDataConverter {
    @TypeConverter
    fun objToString(data: TransResultData?): String {
        return GsonUtils.toJson(data)
    }

    @TypeConverter
    fun stringToObj(string: String?): TransResultData? {
        return GsonUtils.fromJson(string, TransResultData::class.java)
    }
}
