/*
 * Marks a token hidden when the token options dialog reports it, running the database update on
 * the fragment's lifecycleScope and, once that call returns, finishing the detail activity.
 */
package com.zendetor.gui.ui.token_detail.evm

import androidx.lifecycle.lifecycleScope
import com.zendetor.api.service.DBService
import com.walletconnect.TokenOptionsDialogFragment
import kotlinx.coroutines.launch

class HideTokenListener(private val fragment: WalletTokenDetailEvmFragment) :
    TokenOptionsDialogFragment.HiddenTokenListener {
    override fun onHidden() {
        // lifecycleScope cancels this coroutine if the fragment is destroyed, so a late database
        // result cannot finish a dead activity.
        fragment.lifecycleScope.launch {
            hideTokenCoroutine(fragment)
        }
    }
}

// Hides the token in the local database, then closes the detail page
private suspend fun hideTokenCoroutine(fragment: WalletTokenDetailEvmFragment) {
    DBService.tokenInfoDao.hidden(fragment.tokenAddress)
    fragment.requireActivity().finish()
}
