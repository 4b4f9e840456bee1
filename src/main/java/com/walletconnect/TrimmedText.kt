@file:JvmName("TrimmedText")

package com.walletconnect

import android.widget.EditText

/** The field's text without leading and trailing blanks (what the send screens validate). */
fun EditText.trimmedText(): String = text.toString().trim()
