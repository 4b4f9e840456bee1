package com.walletconnect

/** The EdDSA key shares of a wallet: the aggregated key and the key pair, as json. */
class BackupData(val id: String, val shareOneJson: String, val shareTwoJson: String)
