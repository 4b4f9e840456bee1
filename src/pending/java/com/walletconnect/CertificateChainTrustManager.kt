/*
 * Checks a server certificate chain for a hostname through X509TrustManagerExtensions and returns
 * the chain produced by that check, turning a failed check into SSLPeerUnverifiedException.
 * Equality and hashing use the identity of the wrapped trust manager, so two instances around the
 * same manager are equal.
 */
package com.walletconnect

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class CertificateChainTrustManager(private val trustManager: X509TrustManager , private val trustManagerExtensions : X509TrustManagerExtensions) :  BaseCodeWriter() {
    override fun equals(other: Any?): Boolean {
        return other is CertificateChainTrustManager && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }

    @Throws(SSLPeerUnverifiedException::class)
    override fun findAll(hostname: String, chain: List<X509Certificate>): List<X509Certificate> {
        try {
            // The platform check returns the verified chain built by the trust manager, which can
            // differ from the chain passed in.
            return trustManagerExtensions.checkServerTrusted(chain.toTypedArray(), "RSA", hostname)
        } catch (ce: CertificateException) {
            val ssle =
                SSLPeerUnverifiedException(ce.message)
            // The exception's constructor takes only a message, so initCause keeps the
            // CertificateException reachable for callers.
            ssle.initCause(ce)
            throw ssle
        }
    }
}
