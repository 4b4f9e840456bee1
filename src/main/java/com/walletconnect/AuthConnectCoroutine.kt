/*
 * Fetches user data for a JWT and creates a wallet from it. Then, on the main thread, it opens the
 * master password screen. Recover mode is chosen when the account already has a master password,
 * and set mode otherwise. In both branches, a MasterPwdConnectCallback wrapping the caller's
 * callback and the user data is stored in MasterPwdCallbacks.masterPwdCallback before the activity
 * starts, so the screen can report the outcome back.
 */
package com.walletconnect

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.MasterPwdType
import com.zendetor.auth.ui.masterpwd.MasterPwdActivity
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthCore.connect(jwt: String, connectCallback: AuthCoreServiceCallback<UserInfo>) {
    val userData = WalletApi.fetchUserData(jwt)
    WalletManager.createWallet(userData)
    // Switching to Main before assigning the shared callback and starting the activity keeps this
    // UI work on the main thread.
    withContext(Dispatchers.Main) {
        if (userData.securityAccount.hasSetMasterPassword) {
            MasterPwdCallbacks.masterPwdCallback = MasterPwdConnectCallback(connectCallback, userData)
            startMasterPwdActivity(MasterPwdType.RecoverPwd, ParticleNetwork)
        } else {
            MasterPwdCallbacks.masterPwdCallback = MasterPwdConnectCallback(connectCallback, userData)
            startMasterPwdActivity(MasterPwdType.SetPwd, ParticleNetwork)
        }
    }
}

/**
 * The NEW_TASK flag lets this start an activity from the network's context, which Android requires
 * when that context is not an activity. The screen gets its mode through the type extra and
 * changePwd set to false.
 */
private fun startMasterPwdActivity(type: MasterPwdType, network: ParticleNetwork) {
    val context = network.context
    val intent = Intent(context, MasterPwdActivity::class.java)
    intent.putExtra("type", type)
    intent.putExtra("changePwd", false)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(
        intent,
        ActivityOptionsCompat.makeCustomAnimation(network.context, R.anim.abc_fade_in, 0).toBundle()
    )
}
