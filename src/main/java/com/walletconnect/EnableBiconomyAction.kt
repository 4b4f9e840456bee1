/*
 * An action that turns on Biconomy mode in the Particle Network service and then launches
 * jumpToAAWallet for the balance activity on the main scope.
 */
package com.walletconnect

import com.pridadex.ui.main.balance.BalanceActivity
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EnableBiconomyAction(val activity: BalanceActivity) : Function0<Unit> {

    override fun invoke() {
        ParticleNetwork.getBiconomyService().enableBiconomyMode()
        MainScope().launch { jumpToAAWallet(activity) }
    }
}
