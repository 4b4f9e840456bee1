/*
 * Creates one OkHttpClient in the companion object the first time it is used. The client trusts
 * the platform's default certificates and hostname checks, has 180-second connect, read and write
 * timeouts, and runs CommonInterceptor.instance. UploadRepository passes its base URL to
 * BaseRepository, and uploadFile here has an empty body.
 */
package com.brivotec.user.network.upload

import android.os.Handler
import android.os.Looper
import files.UploadFile
import interceptor.CommonInterceptor
import listener.DataListener
import okhttp3.OkHttpClient
import repository.BaseRepository
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

open class UploadRepository(baseUrl: String?) : BaseRepository<Any>(baseUrl) {

    interface UploadCallback {

    }

    companion object {
        // 获取这个SSLSocketFactory
        private val sslSocketFactory: SSLSocketFactory?
            get() {
                var sSLSocketFactory: SSLSocketFactory? = null
                try {
                    val sc = SSLContext.getInstance("TLS")
                    // The null key manager argument means no client certificate is offered.
                    sc.init(null, trustManagers, SecureRandom())
                    sSLSocketFactory = sc.socketFactory
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: KeyManagementException) {
                    e.printStackTrace()
                }

                return sSLSocketFactory
            }

        // 获取系统默认的TrustManager
        private val trustManagers: Array<TrustManager> =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers

        // 系统默认的主机名校验
        val hostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

        private val handler: Handler = Handler(Looper.getMainLooper())
        /**
         * Assigned during companion initialisation in declaration order, so trustManagers and
         * hostnameVerifier must stay declared above this line or initOkHttpClient would read them
         * before they are set.
         */
        private val httpClient: OkHttpClient = initOkHttpClient()
        private fun initOkHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            sslSocketFactory?.let {
                // The first default trust manager is cast to X509TrustManager, which throws if it
                // is another type; when the factory is null, OkHttp keeps its own TLS setup.
                builder.sslSocketFactory(it, trustManagers[0] as X509TrustManager)
            }
            builder.hostnameVerifier(hostnameVerifier)
            builder.writeTimeout(180L, TimeUnit.SECONDS)
            builder.readTimeout(180L, TimeUnit.SECONDS)
            builder.connectTimeout(180L, TimeUnit.SECONDS)
            builder.interceptors().add(CommonInterceptor.instance)
            return builder.build()
        }
    }

    open fun uploadFile(file: UploadFile?, listener: DataListener<Any>?, uCallback: UploadCallback?) {

    }
}
