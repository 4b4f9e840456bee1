package com.walletconnect

/** The answer to SwitchChainFragment's question whether to switch to the chain a DApp asks for. */
interface SwitchChainListener {
    fun onApprove()

    fun onReject()
}
