package com.vellenor.adapter.service

/**
 * What a Phantom request answers once its deep-link answer is read.
 */
abstract class PhantomOutput
