package com.walletconnect

/**
 * The output buffer WalletManager.decryptWallet expands EVM wallet data into. It is shared across
 * calls: size is the end of the written bytes, pending the bytes of an incomplete UTF-8 sequence
 * held back for the next call.
 */
object ByteBuffer2 {
    var buffer: ByteArray? = null
    var size = 0
    var pending: ByteArray? = null

    fun put(b: Byte) {
        val buf = buffer!!
        if (size == buf.size) {
            buffer = buf.copyOf(maxOf(buf.size * 2, 16))
        }
        buffer!![size++] = b
    }
}
