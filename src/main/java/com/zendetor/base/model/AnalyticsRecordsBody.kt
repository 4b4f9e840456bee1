package com.zendetor.base.model

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * Single-field body; recordType is aliased as record_type by NameAlias.
 */
@Keep
data class AnalyticsRecordsBody(
    @NameAlias("record_type")
    val recordType: String,
)
