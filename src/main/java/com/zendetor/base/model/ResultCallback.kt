package com.zendetor.base.model

/**
 * Outcome of an SDK action that returns no value.
 */
interface ResultCallback {
    fun success()

    fun failure()
}
