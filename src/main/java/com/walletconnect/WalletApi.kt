package com.walletconnect

import com.zendetor.auth.data.CognitoResult
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.UpdateUserWalletsReq
import com.zendetor.base.utils.NetworkUtil

/**
 * The auth-core API (AuthApi): every request is signed by AuthHeaderInterceptor with the stored
 * session. baseUrl is read when the API is first used.
 */
object WalletApi {
    var baseUrl = "https://api.sdk-backend.example"

    val api: AuthApi by lazy {
        NetworkUtil.getRetrofit(
            baseUrl,
            NetworkUtil.okHttpClient.newBuilder().addInterceptor(AuthHeaderInterceptor()).build()
        ).create(AuthApi::class.java)
    }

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
