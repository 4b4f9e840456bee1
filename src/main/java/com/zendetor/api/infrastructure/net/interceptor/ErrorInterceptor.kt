package com.zendetor.api.infrastructure.net.interceptor

import com.blankj.utilcode.util.GsonUtils
import com.zendetor.mpc.data.ServerError
import com.zendetor.mpc.data.ServerException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Turns an unsuccessful HTTP response into an exception: ServerException when the body is the
 * server's error object, IOException with the status otherwise.
 */
class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val body = response.body?.string().orEmpty()
        val error = try {
            GsonUtils.fromJson(body, ServerError::class.java)
        } catch (e: Exception) {
            null
        }
        if (error?.message != null) {
            throw ServerException(error.message, error.code, error.path, error.extra)
        }
        throw IOException("HTTP ${response.code} ${response.message}")
    }
}
