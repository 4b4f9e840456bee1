package com.zendetor.gui.ui.setting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.base.CurrencyEnum
import com.zendetor.base.LanguageEnum
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.base.ThemeEnum
import com.zendetor.gui.R
import com.zendetor.gui.WalletScreens
import com.zendetor.gui.WalletScreens.open
import com.zendetor.gui.WalletScreens.started
import com.zendetor.gui.ui.setting.appearance.AppearenceActivity
import com.zendetor.gui.ui.setting.currency.CurrencyUnitActivity
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.ui.setting.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.backend.StandInRule

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @get:Rule
    val standIn = StandInRule()

    /** Taps a row of the list the screen opened by the settings row shows. */
    private fun pick(settings: SettingActivity, row: Int, screen: Class<out android.app.Activity>, position: Int) {
        settings.findViewById<View>(row)!!.performClick()
        val list = open(screen).findViewById<RecyclerView>(R.id.recyclerView)!!
        // The position is the adapter row index, and callers pass an enum ordinal, so each list is
        // taken to show its enum's entries in declaration order.
        list.getChildAt(position).performClick()
        WalletScreens.idle(10)
    }

    @Test
    fun theSettingsSetCurrencyLanguageAppearanceAndTheAaModeAndOpenTheLinks() {
        val home = WalletScreens.openHome(standIn, "ann@example.org")
        home.findViewById<View>(R.id.ivSetting)!!.performClick()
        // The settings screen is built from the intent that the home's settings click started, so
        // it gets the extras the app itself passes.
        val screen = Robolectric.buildActivity(SettingActivity::class.java, started(SettingActivity::class.java.name)).setup()
        val settings = screen.get()

        // EUR's ordinal is its row index in the currency list, and the assertions below check that
        // the shared currency is then EUR.
        pick(settings, R.id.rlCurrency, CurrencyUnitActivity::class.java, CurrencyEnum.EUR.ordinal)
        pick(settings, R.id.rlLanguage, LanguageActivity::class.java, LanguageEnum.JA.ordinal)
        // The settings screen is paused and resumed before its fiat and language texts are checked
        // against the choices.
        screen.pause().resume()
        assertEquals(CurrencyEnum.EUR, ParticleNetwork.fiatCoin)
        assertEquals("EUR", settings.binding.fiatText.text.toString())
        assertEquals(LanguageEnum.JA.value, settings.binding.languageText.text.toString())

        // The experimental screen's switch turns the Biconomy smart-account mode on and off.
        assertEquals(View.VISIBLE, settings.binding.rlExperimental.visibility)
        settings.binding.rlExperimental.performClick()
        val experimental = open(ExperimentalActivity::class.java)
        experimental.binding.imageView.performClick()
        // The first tap must have turned the mode on in the shared state before the second tap is
        // checked for turning it off.
        StandInRule.await { ParticleNetwork.isBiconomyModeEnable() }
        WalletScreens.idle(600)
        experimental.binding.imageView.performClick()
        StandInRule.await { !ParticleNetwork.isBiconomyModeEnable() }

        settings.findViewById<View>(R.id.tvConnectUs)!!.performClick()
        // Each link row starts an intent whose data string is compared with the expected link.
        assertEquals("https://discord.gg/example", started(null).dataString)
        settings.findViewById<View>(R.id.rlTerms)!!.performClick()
        assertEquals("https://docs.sdk-vendor.example/resources/terms-and-conditions/terms-of-use", started(null).dataString)

        // The appearance chosen is stored and the screen reopens under it.
        pick(settings, R.id.rlAppearance, AppearenceActivity::class.java, 1)
        // Row 1 of the appearance list gives the light theme, read back from the shared setting.
        assertEquals(ThemeEnum.LIGHT, ParticleNetwork.getAppearence())
        started(AppearenceActivity::class.java.name)
    }
}
