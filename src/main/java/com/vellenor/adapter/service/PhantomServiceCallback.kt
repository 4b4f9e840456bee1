package com.vellenor.adapter.service

/**
 * Hears how a Phantom request ended: its output, or the error Phantom or the answer gave.
 */
interface PhantomServiceCallback<T : PhantomOutput> {
    fun success(output: T)

    fun failure(error: PhantomServiceError)
}
