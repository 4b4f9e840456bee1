/*
 * Shows the tips text and id as a long error toast after one second.
 */
package com.walletconnect

import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.delay

internal suspend fun sendError(tips: String, id: Int) {
    delay(1000)
    ToastyUtil.showErrorLong("$tips $id")
}
