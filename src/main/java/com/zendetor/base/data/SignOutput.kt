/*
 * A WebOutput result carrying one signature string, which may be null.
 */
package com.zendetor.base.data

import androidx.annotation.Keep

@Keep
data class SignOutput(val signature: String?) : WebOutput()
