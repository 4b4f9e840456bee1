/*
 * Holds one section heading string for the wallet management list.
 */
package com.zendetor.gui.ui.setting.manage_wallet.model

import androidx.annotation.Keep

@Keep
data class ManageTitle(
    val title: String,
)
