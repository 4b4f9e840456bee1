/*
 * Pairs a public key with its secret key; TweetNacl.generateKeyPair fills both with Base58
 * strings.
 */
package com.vellenor.adapter.tools

data class PhantomKeyPair(val publicKey: String, val secretKey: String)
