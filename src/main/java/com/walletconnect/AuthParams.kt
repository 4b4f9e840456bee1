package com.walletconnect

import com.zendetor.auth.data.UserData
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.DeviceUtils
import com.zendetor.mpc.data.AuthParam

/** The auth parameters of an MPC request for this user (the body of AuthParamFactory's member). */
fun AuthParam.Companion.toAuthParam(userData: UserData, paymentToken: String?): AuthParam {
    val particleNetwork = ParticleNetwork
    return AuthParam(
        userData.token,
        particleNetwork.getProjectUUID()!!,
        particleNetwork.getProjectClientID()!!,
        particleNetwork.getProjectAppUUID()!!,
        "android_1.0.1",
        DeviceUtils.getDeviceId(),
        userData.macKey,
        paymentToken
    )
}
