package com.zendetor.api.infrastructure.db.table

import androidx.room.TypeConverter
import com.zendetor.api.infrastructure.net.data.resp.TransResultData
import com.walletconnect.GsonUtils2

/**
 * Room uses this pair to store TransResultData as Gson JSON text and read it back.
 */
class TransResultDataConverter {
    @TypeConverter
    fun objToString(data: TransResultData?): String {
        return GsonUtils2.toJson(data)
    }

    @TypeConverter
    fun stringToObj(string: String?): TransResultData? {
        return GsonUtils2.fromJson(string, TransResultData::class.java)
    }
}
