package com.zendetor.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Which security settings the auth account has made.
 */
@Keep
data class SecurityAccount(
    @SerializedName("has_set_payment_password")
    val hasSetPaymentPassword: Boolean,
    @SerializedName("has_set_master_password")
    var hasSetMasterPassword: Boolean,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("payment_password_updated_at")
    val paymentPasswordUpdatedAt: String? = null,
)
