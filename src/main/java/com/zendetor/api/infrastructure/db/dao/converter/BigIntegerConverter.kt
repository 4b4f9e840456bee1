/*
 * Room type converter that stores BigInteger columns as decimal strings and parses them back on
 * read.
 */
package com.zendetor.api.infrastructure.db.dao.converter

import androidx.room.TypeConverter
import java.math.BigInteger

class BigIntegerConverter {
    @TypeConverter
    fun objToString(data: BigInteger?): String {
        return data.toString()
    }

    @TypeConverter
    fun stringToObj(string: String?): BigInteger {
        return BigInteger(string!!)
    }
}
