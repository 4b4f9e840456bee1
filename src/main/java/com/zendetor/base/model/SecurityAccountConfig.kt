package com.zendetor.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * How often the auth pages prompt the user to set a payment password (on signing) and a master
 * password (after login): 0 never, 1 once, 2 every time.
 */
@Keep
data class SecurityAccountConfig(
    @SerializedName("prompt_setting_when_sign")
    val promptSettingWhenSign: Int = 1,
    @SerializedName("prompt_master_password_setting_when_login")
    val promptMasterPasswordSettingWhenLogin: Int = 0,
)
