/*
 * A callback that takes an optional Throwable and ignores it, sets ParticleConnect's chain, and
 * then runs SwitchChainRefreshCoroutine for the activity inside its lifecycleScope.
 */
package com.zendetor.gui.ui.swap

import androidx.lifecycle.lifecycleScope
import com.zendetor.connect.ParticleConnect
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

internal class SwitchChainCallback(
    private val chain: ChainInfo,
    private val activity: SwapActivity
) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        ParticleConnect.setChain(chain)
        activity.lifecycleScope.launch {
            SwitchChainRefreshCoroutine(activity)()
        }
    }
}
