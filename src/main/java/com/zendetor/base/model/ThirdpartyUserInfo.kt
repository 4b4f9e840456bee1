package com.zendetor.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The social account a user signed in with, and that provider's profile.
 */
@Keep
data class ThirdpartyUserInfo(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("user_info")
    val userInfo: InnerThirdpartyUserInfo?,
)
