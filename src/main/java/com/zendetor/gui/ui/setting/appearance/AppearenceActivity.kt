/*
 * Shows the three theme options (system, light, dark) in a list. When the user taps one that
 * differs from the stored appearance, it saves that choice, sets AppCompat's default night mode
 * from it and relaunches this screen; tapping the option already stored does nothing.
 */
package com.zendetor.gui.ui.setting.appearance

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.AppearanceAdapter
import com.walletconnect.AppearanceOption
import com.walletconnect.PnActivityAppearenceBinding

class AppearenceActivity :
    BaseActivity<PnActivityAppearenceBinding>(R.layout.pn_activity_appearence) {

    lateinit var adaper: AppearanceAdapter
    /**
     * Built on first access. Its order is the adapter's order, so the click handler indexes it
     * directly by position.
     */
    private val themeOptions by lazy {
        listOf(
            AppearanceOption(
                ThemeEnum.SYSTEM,
                R.string.pn_appearence_follow_system,
                false
            ),
            AppearanceOption(ThemeEnum.LIGHT, R.string.pn_appearence_light, true),
            AppearanceOption(ThemeEnum.DARK, R.string.pn_appearence_dark, true)
        )
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
        adaper = AppearanceAdapter(themeOptions)
        binding.recyclerView.adapter = adaper
        // Apply the chosen theme and restart this screen
        adaper.onItemClick = { _, _, position ->
            val theme = themeOptions[position].theme
            if (theme != ParticleNetwork.getAppearence()) {
                ParticleNetwork.setAppearence(theme)
                // theme.mode is passed as AppCompat's default night mode, which applies to the
                // whole app, not only this screen.
                AppCompatDelegate.setDefaultNightMode(theme.mode)
                adaper.notifyDataSetChanged()
                // The new instance is started before this one finishes, so the user stays on this
                // screen, now inflated under the new mode.
                val starter = Intent(this, AppearenceActivity::class.java)
                startActivity(starter)
                finish()
            }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun setListeners() {
        super.setListeners()
    }

    companion object
}
