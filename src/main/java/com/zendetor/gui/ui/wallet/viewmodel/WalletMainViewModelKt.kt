/*
 * Holds one top-level boolean flag, read by isSchemeComeIn, set by setSchemeComeIn and cleared by
 * resetSchemeComeIn.
 */
@file:JvmName("WalletMainViewModelKt")

package com.zendetor.gui.ui.wallet.viewmodel

import androidx.annotation.Keep

@Keep
private var isSchemeComeIn = false

fun isSchemeComeIn(): Boolean = isSchemeComeIn

fun setSchemeComeIn(value: Boolean) {
    isSchemeComeIn = value
}

@Keep
fun resetSchemeComeIn() {
    isSchemeComeIn = false
}
