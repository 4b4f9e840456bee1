/*
 * Marks the fragment's token as hidden through the token info DAO, then finishes the hosting
 * activity.
 */
package com.zendetor.gui.ui.token_detail.sol

import com.zendetor.api.service.DBService

internal class HideTokenCoroutine(private val fragment: WalletTokenDetailSolFragment) {
    suspend fun hideAndFinish() {
        val dao = DBService.tokenInfoDao
        dao.hidden(fragment.tokenAddress)
        fragment.requireActivity().finish()
    }
}
