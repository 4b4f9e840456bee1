/*
 * Generic response envelope: an id, a result of type T, and an error that defaults to null.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep
import com.zendetor.base.data.ErrorInfo

@Keep
data class PostResponsePayload<T> constructor(
    val id: String,
    val result: T,
    val error: ErrorInfo? = null
) {

}
