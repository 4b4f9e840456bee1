package com.zendetor.gui.data.network

/** Told when a transaction-history fetch starts and when it is done (the list shows its refresh header meanwhile). */
interface FetchCallBack {
    fun start()

    fun finish()
}
