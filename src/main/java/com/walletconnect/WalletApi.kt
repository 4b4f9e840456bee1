package com.walletconnect

import com.zendetor.auth.data.CognitoResult
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.UpdateUserWalletsReq
import com.zendetor.api.infrastructure.net.interceptor.ErrorInterceptor
import com.zendetor.base.utils.NetworkUtil

/**
 * The auth-core API (AuthApi): every request is signed by AuthHeaderInterceptor with the stored
 * session; the service's error answer is thrown as its ServerException (ErrorInterceptor), which the
 * callers catch (InputFinishCoroutine). The API is made for baseUrl when first used, and again after
 * baseUrl changes.
 */
object WalletApi {
    var baseUrl = "https://api.sdk-backend.example"

    private var built: Pair<String, AuthApi>? = null

    val api: AuthApi
        @Synchronized get() = built?.takeIf { it.first == baseUrl }?.second ?: NetworkUtil.getRetrofit(
            baseUrl,
            NetworkUtil.okHttpClient.newBuilder().addInterceptor(AuthHeaderInterceptor()).addInterceptor(ErrorInterceptor()).build()
        ).create(AuthApi::class.java).also { built = baseUrl to it }

    /** Signs in with the app's jwt; the user it answers becomes the stored session. */
    suspend fun fetchUserData(jwt: String): UserData {
        val userData = api.loginWithThirdParty("jwt", jwt)
        SessionStore.saveUserData(userData)
        return userData
    }

    /** New Cognito credentials for the stored user, saved with it. */
    suspend fun fetchCredentials(): CognitoResult {
        val credentials = api.loginWithCognito("")
        SessionStore.loadUserData()?.let {
            it.cognitoResult = credentials
            SessionStore.saveUserData(it)
        }
        return credentials
    }

    suspend fun updateUserWallets(uuid: String, req: UpdateUserWalletsReq): Boolean =
        api.updateUserWallets(uuid, req).success

    suspend fun fastLogout(token: String): Boolean = api.fastLogout(token).success
}
