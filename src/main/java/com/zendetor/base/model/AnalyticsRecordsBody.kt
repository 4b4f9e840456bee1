package com.zendetor.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Single-field body; recordType is aliased as record_type by SerializedName.
 */
@Keep
data class AnalyticsRecordsBody(
    @SerializedName("record_type")
    val recordType: String,
)
