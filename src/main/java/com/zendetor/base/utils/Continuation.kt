/*
 * Adapts Kotlin's Result-based continuation to a pair of callbacks, so implementers write resume
 * and resumeWithException instead of resumeWith; it always runs in an empty coroutine context.
 */
package com.zendetor.base.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class Continuation<T> : kotlin.coroutines.Continuation<T> {

    abstract fun resume(value: T)

    abstract fun resumeWithException(e: Throwable)

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * A result without an exception goes to resume; anything else goes to resumeWithException.
     */
    override fun resumeWith(result: Result<T>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            // The cast is unchecked, so a successful null result reaches resume as null.
            @Suppress("UNCHECKED_CAST")
            resume(result.getOrNull() as T)
        } else {
            resumeWithException(error)
        }
    }
}
