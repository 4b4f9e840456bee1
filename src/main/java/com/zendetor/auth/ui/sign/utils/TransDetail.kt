/*
 * Title and body text for one sign request, shown by SignSendContentView.setTransDetail.
 */
package com.zendetor.auth.ui.sign.utils

import androidx.annotation.Keep

@Keep
data class TransDetail(
    var title: String,
    val content: String
)
