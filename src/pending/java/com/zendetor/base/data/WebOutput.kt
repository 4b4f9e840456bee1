package com.zendetor.base.data

import androidx.annotation.Keep

import com.walletconnect.vj4

@Keep
open class WebOutput {
    @vj4("redirect_type")
    var redirectType: String = ""
    var error: ErrorInfo? = null
}
