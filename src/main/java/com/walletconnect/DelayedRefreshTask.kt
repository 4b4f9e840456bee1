package com.walletconnect

import com.pridadex.ui.main.airdrop.AirdropFragment

/** A second after the screen shows: refreshes the rank chip. */
class DelayedRefreshTask(val fragment: AirdropFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.periodicTimer.refresh()
    }
}
