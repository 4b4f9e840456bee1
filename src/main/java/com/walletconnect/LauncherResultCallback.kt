package com.walletconnect

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zendetor.api.infrastructure.db.table.WalletInfo

/**
 * The import screen's result for AddWalletFragment (type 1): the imported wallet, under the
 * PRIVATE_KEY_LOGIN_CHAIN_WALLET extra PrivateKeyLoginActivity sets, is published to the view
 * model; a cancel publishes nothing.
 */
class LauncherResultCallback(private val fragment: AddWalletFragment, private val type: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val wallet = result.data?.getParcelableExtra<WalletInfo>("PRIVATE_KEY_LOGIN_CHAIN_WALLET") ?: return
        fragment.viewModel.walletInfoLiveData.value = wallet
    }
}
