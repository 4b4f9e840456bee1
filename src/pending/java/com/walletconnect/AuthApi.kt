package com.walletconnect

import com.zendetor.auth.data.CognitoResult
import com.zendetor.auth.data.PaymentVerify
import com.zendetor.auth.data.SuccessResult
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.UpdateUserWalletsReq

interface AuthApi {
    @FormEncoded
    @HttpPost("/login_cognito")
    suspend fun loginWithCognito(
        @FormField("any") any: String
    ): CognitoResult

    /**
     * This is the only call with the fixed Auth-Type header.
     */
    @FormEncoded
    @HttpPost("/login_thirdparty")
    @FixedHeaders("Auth-Type: Basic")
    suspend fun loginWithThirdParty(
        @FormField("provider") provider: String, @FormField("thirdparty_code") code: String
    ): UserData

    @FormEncoded
    @HttpPost("/security/payments/verify")
    suspend fun verifyPayment(
        @FormField("password") password: String
    ): PaymentVerify

    @HttpGet("/users/{userUuid}")
    suspend fun getUser(
        @PathParam("userUuid") userUuid: String
    ): UserData

    @FormEncoded
    @HttpPost("/fast_logout")
    suspend fun fastLogout(
        @FormField("token") token: String
    ): SuccessResult

    /**
     * This is the only PUT call, and the only one sending a whole body object rather than form
     * fields.
     */
    @HttpPut("/wallets/users/{userUuid}")
    suspend fun updateUserWallets(
        @PathParam("userUuid") userUuid: String, @BodyParam body: UpdateUserWalletsReq
    ): SuccessResult
}
