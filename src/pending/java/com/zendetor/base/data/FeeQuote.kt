package com.zendetor.base.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FeeQuote(
    val balance: String,
    val fee: String,
    val tokenInfo: FeeQuoteTokenInfo
) : Parcelable
