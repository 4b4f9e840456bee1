package com.zendetor.api.infrastructure.db.result

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.zendetor.api.infrastructure.db.table.SplToken
import kotlinx.parcelize.Parcelize

/**
 * Query result that places SplToken's columns flat beside the displayState column.
 */
@Parcelize
data class SplTokenJoinTokenInfo(
    @Embedded
    val splToken: SplToken?,
    @ColumnInfo(name = "displayState", defaultValue = "0")
    var displayState: Int?,
) : Parcelable
