/*
 * Carries an error message together with its numeric code.
 */
package com.vellenor.adapter.service

data class PhantomServiceError(val message: String, val code: Int)
