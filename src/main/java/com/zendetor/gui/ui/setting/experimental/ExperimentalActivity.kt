/*
 * Hosts a single switch for Biconomy mode. initView copies the stored state into
 * biconomyModeEnabled and draws the icon. Each throttled tap launches enableBiconomyCoroutine in
 * lifecycleScope, which flips the field and calls updateSwitchIcon back.
 */
package com.zendetor.gui.ui.setting.experimental

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.ToolbarImageBinding
import com.walletconnect.throttleClick
import kotlinx.coroutines.launch

class ExperimentalActivity :
    BaseActivity<ToolbarImageBinding>(R.layout.pn_activity_experimental) {

    /**
     * Shared with enableBiconomyCoroutine, which flips and reverts it; the icon changes only when
     * updateSwitchIcon is called.
     */
    var biconomyModeEnabled: Boolean = false

    override fun initView() {
        super.initView()
        biconomyModeEnabled =ParticleNetwork.isBiconomyModeEnable()
        updateSwitchIcon()
    }

    override fun setListeners() {
        super.setListeners()

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.imageView.throttleClick {
            lifecycleScope.launch { enableBiconomyCoroutine(this@ExperimentalActivity) }
        }
    }

    override fun setObserver() {
        super.setObserver()
    }

    fun updateSwitchIcon() {
        binding.imageView.setImageResource(
            if (biconomyModeEnabled) R.drawable.pn_ic_switch_on else R.drawable.pn_ic_switch_off
        )
    }

    companion object
}
