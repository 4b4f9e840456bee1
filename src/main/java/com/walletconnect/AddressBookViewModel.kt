package com.walletconnect

import androidx.lifecycle.ViewModel

/**
 * Shared by the address book and its two tabs. The screen is opened to pick an address (a send
 * screen waits for the result) when its RouterPath.AddressBook extra is true; otherwise a tap copies.
 */
class AddressBookViewModel : ViewModel() {
    var fromRouter: Boolean = false

    val selectMode: Boolean
        get() = fromRouter
}
