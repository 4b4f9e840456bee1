/*
 * Declares a Retrofit service whose suspend functions map to HTTP endpoints for Cognito and
 * third-party login, payment password checks, user lookup, logout and wallet updates. Each call
 * suspends until the response body is parsed into the declared result type.
 */
package com.walletconnect

import com.zendetor.auth.data.CognitoResult
import com.zendetor.auth.data.PaymentVerify
import com.zendetor.auth.data.SuccessResult
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.UpdateUserWalletsReq
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuthApi {
    /**
     * FormUrlEncoded puts the Field values into a form-encoded request body instead of the URL.
     */
    @FormUrlEncoded
    @POST("/login_cognito")
    suspend fun loginWithCognito(
        @Field("any") any: String
    ): CognitoResult

    @FormUrlEncoded
    @POST("/login_thirdparty")
    @Headers("Auth-Type: Basic")
    suspend fun loginWithThirdParty(
        @Field("provider") provider: String, @Field("thirdparty_code") code: String
    ): UserData

    @FormUrlEncoded
    @POST("/security/payments/verify")
    suspend fun verifyPayment(
        @Field("password") password: String
    ): PaymentVerify

    @GET("/users/{userUuid}")
    suspend fun getUser(
        @Path("userUuid") userUuid: String
    ): UserData

    @FormUrlEncoded
    @POST("/fast_logout")
    suspend fun fastLogout(
        @Field("token") token: String
    ): SuccessResult

    /**
     * The body is serialized by the converter the Retrofit instance was built with, not
     * form-encoded.
     */
    @PUT("/wallets/users/{userUuid}")
    suspend fun updateUserWallets(
        @Path("userUuid") userUuid: String, @Body body: UpdateUserWalletsReq
    ): SuccessResult
}
