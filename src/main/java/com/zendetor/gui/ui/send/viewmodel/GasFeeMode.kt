/*
 * Lists the gas fee modes; toString capitalizes the first letter of each name.
 */
package com.zendetor.gui.ui.send.viewmodel

import androidx.annotation.Keep
import java.util.Locale

@Keep
enum class GasFeeMode {
    slow,
    standard,
    fastest,
    customize,
    none;

    // Capitalizes the first letter of the constant name
    override fun toString(): String {
        var name = super.toString()
        if (name.isNotEmpty()) {
            // Locale.ROOT keeps this independent of the device locale, so fastest becomes Fastest
            // everywhere.
            name =
                name[0].toString().uppercase(Locale.ROOT) + name.substring(1)
        }
        return name
    }
}
