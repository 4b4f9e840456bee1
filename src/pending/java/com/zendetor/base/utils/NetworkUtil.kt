package com.zendetor.base.utils

import com.walletconnect.ha3
import com.walletconnect.k44
import com.walletconnect.lt1
import com.walletconnect.ot1

import java.util.concurrent.TimeUnit

object NetworkUtil {

    /**
     * Built once, when the object first loads, and shared by all callers.
     */
    val okHttpClient: ha3 = ha3(
        ha3.a().apply {
            this.d(60L, TimeUnit.SECONDS)
            this.f(60L, TimeUnit.SECONDS)
        }
    )

    /**
     * Returns a new instance per call; okHttpClient is used only if passed as client.
     */
    fun getRetrofit(baseUrl: String, client: ha3): k44 {
        val builder = k44.b()
        builder.a(baseUrl)
        builder.b = client
        builder.d.add(lt1.c(ot1.b()))
        return builder.b()
    }
}
