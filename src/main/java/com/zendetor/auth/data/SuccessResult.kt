/*
 * Carries one boolean flag, which Gson reads from the JSON key success.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuccessResult constructor(
    @field:SerializedName("success")
    val success: Boolean
) {

}
