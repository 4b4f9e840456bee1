/*
 * Room table of optional string values, each with a time, whose primary key is the type and key
 * pair.
 */
package com.zendetor.api.infrastructure.db.table

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(primaryKeys = ["type", "key"], tableName = "key_value")
class KeyValue(
    val type: String,
    val key: String,
    val time: Long,
    val value: String? = "",
)
