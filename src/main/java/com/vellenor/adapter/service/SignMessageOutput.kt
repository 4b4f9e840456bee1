/*
 * Wraps one mutable signature string as a PhantomOutput result.
 */
package com.vellenor.adapter.service

data class SignMessageOutput(var signature: String): PhantomOutput()
