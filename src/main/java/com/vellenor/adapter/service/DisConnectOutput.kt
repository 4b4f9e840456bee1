package com.vellenor.adapter.service

/**
 * Result of a disconnect request; Phantom answers with no data.
 */
class DisConnectOutput: PhantomOutput()
