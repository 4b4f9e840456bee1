/*
 * Router interceptor that lets a navigation go on only while ParticleNetwork.isWalletLogin(),
 * called in ParticleWallet's scope, returns true. Otherwise it interrupts the navigation with a
 * "not login" throwable.
 */
package com.zendetor.gui.router

import androidx.annotation.Keep
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet

@Keep
class LoginInterceptor : Interceptor {
    /**
     * PNRouter sorts interceptors by descending priority, so 1000 runs before any interceptor with
     * a lower value.
     */
    override fun priority(): Int {
        return 1000
    }

    override fun process(metadata: RouterMeta): InterceptorResult {
        return if (with(ParticleWallet) { ParticleNetwork.isWalletLogin() }) {
            InterceptorResult.Continue(metadata)
        } else {
            InterceptorResult.Interrupt(Throwable("not login"))
        }
    }
}
