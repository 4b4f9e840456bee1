/*
 * A WebOutput result carrying a list of signature strings.
 */
package com.zendetor.base.data

import androidx.annotation.Keep

@Keep
data class SignAllOutput(val signatures: List<String>) : WebOutput()
