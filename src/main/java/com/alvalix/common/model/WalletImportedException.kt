package com.alvalix.common.model

/**
 * Thrown by a local adapter's import when the key it was given is already stored; the message is
 * what the import screen shows.
 */
class WalletImportedException(message: String = "This wallet has already been imported") : Exception(message)
