/*
 * Builds the shared HTTP and Retrofit stack on first access and exposes the services built on it.
 * getClient clones one base OkHttpClient for each Retrofit instance, adding timeouts, an optional
 * disk cache, the given interceptor, basic auth from the project credentials and a content-type
 * network interceptor. getRetrofit adds a Gson converter on top. The two RPC interfaces share one
 * base URL, only the common API gets the cache, and that common interface is passed to every
 * service.
 */
package com.zendetor.api.service

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.infrastructure.net.CommonApi
import com.zendetor.api.infrastructure.net.EvmRpcApi
import com.zendetor.api.infrastructure.net.SolanaRpcApi
import com.zendetor.base.interceptor.BasicAuthInterceptor
import com.zendetor.base.interceptor.ContentTypeInterceptor
import com.zendetor.api.infrastructure.net.interceptor.ErrorInterceptor
import com.zendetor.base.ParticleNetwork
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetService {
  const val RPC_VERSION = "2.0"

  /**
   * 10 * 1024 * 1024 = 10,485,760 bytes, the disk cap for clients built with cache = true.
   */
  private const val DEFAULT_RESPONSE_CACHE_SIZE = (10 * 1024 * 1024).toLong()
  private const val DEFAULT_READ_TIMEOUT_SECONDS = 60L
  private const val DEFAULT_CONNECT_TIMEOUT_SECONDS = 60L

  private val okHttpClient: OkHttpClient
  private val solanaApi: SolanaRpcApi
  private val evmApi: EvmRpcApi
  private val commonApi: CommonApi
  val solana: SolanaService
  val evmService: EvmService
  val commonApiService: CommonAPIService

  init {
    // This must be assigned before the getRetrofit calls below, because getClient derives every
    // client from it. Clones made through newBuilder share its connection pool and dispatcher.
    okHttpClient = OkHttpClient.Builder().build()

    solanaApi = getRetrofit("https://rpc.service.example").create(SolanaRpcApi::class.java)
    evmApi = getRetrofit("https://rpc.service.example").create(EvmRpcApi::class.java)
    commonApi = getRetrofit("https://api.service.example", true).create(CommonApi::class.java)

    solana = SolanaService(solanaApi, commonApi)
    evmService = EvmService(evmApi, commonApi)
    commonApiService = CommonAPIService(commonApi)

    LogUtils.d("NetService init")
  }

  private fun getClient(
    interceptor: Interceptor? = null,
    cache: Boolean = false
  ): OkHttpClient {
    val builder = okHttpClient.newBuilder()
    builder.readTimeout(DEFAULT_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)

    interceptor?.let {
      builder.addInterceptor(it)
    }
    if (cache) {
      builder.cache(Cache(
        ParticleNetwork.context.cacheDir,
        DEFAULT_RESPONSE_CACHE_SIZE
      ))
    }

    // Both credentials are force-unwrapped below, so the first access to NetService throws if
    // either is still null.
    val projectID = ParticleNetwork.getProjectUUID()

    val projectClientKey = ParticleNetwork.getProjectClientID()
    builder.addInterceptor(BasicAuthInterceptor(projectID!!, projectClientKey!!))

    // A network interceptor runs after all application interceptors, including ErrorInterceptor
    // and basic auth, and once per network request.
    builder.addNetworkInterceptor(ContentTypeInterceptor())

    return builder.build()
  }

  private fun getRetrofit(base: String, cache: Boolean = false): Retrofit {
    val builder = Retrofit.Builder()
    builder.baseUrl(base)
    builder.callFactory(getClient(ErrorInterceptor(), cache))
    builder.addConverterFactory(
      GsonConverterFactory.create(GsonUtils.getGson())
    )
    return builder.build()
  }
}
