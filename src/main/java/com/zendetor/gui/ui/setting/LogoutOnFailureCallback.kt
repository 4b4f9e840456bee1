package com.zendetor.gui.ui.setting

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

/**
 * The activity is held so that logout and finish run in its lifecycle scope and are cancelled if
 * it is destroyed.
 */
class LogoutOnFailureCallback(private val activity: SettingActivity) : WebServiceCallback<WebOutput> {
    override fun success(output: WebOutput) {
        // Nothing to do on success
    }

    override fun failure(errMsg: ErrorInfo) {
        // Error codes 10005 and 8005 log the wallet out and close the settings screen
        if (errMsg.code == 10005 || errMsg.code == 8005) {
            // Any other error code is ignored and the screen stays open.
            activity.lifecycleScope.launch {
                WalletUtils.logout(ParticleWallet.wallet!!)
                activity.finish()
            }
        }
    }
}
