/*
 * Generic request envelope: an id, a method name and params of type T.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep

@Keep
data class PostRequestPayload<T> constructor(
    val id: String,
    val method: String,
    val params: T
) {

}
