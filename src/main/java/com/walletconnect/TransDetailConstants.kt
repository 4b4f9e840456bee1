package com.walletconnect

import com.zendetor.auth.ui.sign.utils.TransDetail
import com.zendetor.base.ParticleNetwork

/** The sign screen's fixed details: a message, and nothing known. Each read is a new TransDetail. */
object TransDetailConstants {
    val MESSAGE: TransDetail
        get() = TransDetail(
            ParticleNetwork.context.getString(R.string.ac_sign_message),
            ParticleNetwork.context.getString(R.string.ac_sign_title_signature_content)
        )

    val EMPTY: TransDetail
        get() = TransDetail("", "")
}
