/*
 * Builds the wallet settings menu and keeps its rows in step with the current wallet, chain and
 * preferences. initView applies the ParticleWalletSetting hide flags once. onResume re-reads the
 * currency, language and appearance labels and recomputes the chain- and wallet-dependent rows
 * each time the screen returns, so choices made in the child screens show up on return.
 * setListeners wires each row to a child activity, the router or a browser. The security row hands
 * a LogoutOnFailureCallback to the connect adapter, so certain error codes from that flow log the
 * wallet out and close this screen.
 */
package com.zendetor.gui.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvalix.common.IParticleConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.base.ThemeEnum
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isSupportedERC4337
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.setting.appearance.AppearenceActivity
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.zendetor.gui.ui.setting.currency.CurrencyUnitActivity
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.ui.setting.language.LanguageActivity
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.utils.WalletUtils
import com.walletconnect.isParticle
import com.walletconnect.PnActivitySettingBinding
import com.walletconnect.SettingConfig
import com.walletconnect.throttleClick
import kotlinx.coroutines.launch

class SettingActivity :
    BaseActivity<PnActivitySettingBinding>(R.layout.pn_activity_setting) {

    private fun onNavigationBack(view: View) {
        finish()
    }

    /**
     * A stateless singleton that holds no activity reference and routes to the address book
     * through PNRouter rather than an Intent.
     */
    object AddressBookClickListener : (View) -> Unit {
        override fun invoke(v: View) {
            PNRouter.build(RouterPath.AddressBook)
                .navigation()
        }
    }

    /**
     * These hide flags are read only here, so changing them while the screen is open has no effect
     * until the activity is created again.
     */
    override fun initView() {
        binding.versionText.text = "V 1.0.1"
        if (ParticleWalletSetting.isManageWalletHidden()) {
            binding.rlWalletManager.visibility = View.GONE
        } else {
            binding.rlWalletManager.visibility = View.VISIBLE
        }
        if (ParticleWalletSetting.hideLanguage) {
            binding.rlLanguage.visibility = View.GONE
        } else {
            binding.rlLanguage.visibility = View.VISIBLE
        }
        if (ParticleWalletSetting.hideAppearance) {
            binding.rlAppearance.visibility = View.GONE
        } else {
            binding.rlAppearance.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        // Read in onResume rather than initView so that a new choice made in CurrencyUnitActivity
        // or LanguageActivity is shown on return.
        binding.fiatText.text = ParticleNetwork.fiatCoin.toString()
        binding.languageText.text = ParticleNetwork.getLanguage().value
        // Any theme other than LIGHT or DARK falls through to the follow-system label.
        val appearanceId: Int = when (ParticleNetwork.getAppearence()) {
            ThemeEnum.LIGHT -> {
                R.string.pn_appearence_light
            }

            ThemeEnum.DARK -> {
                R.string.pn_appearence_dark
            }

            else -> {
                R.string.pn_appearence_follow_system
            }
        }

        binding.appearanceText.text = getString(appearanceId)
        // The connected-sites row needs all three conditions: WalletConnect support, an EVM chain
        // and a Particle wallet. A non-EVM chain hides it even for a Particle wallet.
        if (ParticleWallet.isSupportWalletConnect() && ParticleNetwork.chainInfo.isEvmChain && ParticleWallet.wallet.isParticle()
        ) {
            binding.rlConnectedSite.visibility = View.VISIBLE
        } else {
            binding.rlConnectedSite.visibility = View.GONE
        }
        // The badge is set inside a lifecycle-bound coroutine, which is cancelled if the activity
        // is destroyed before the status check completes.
        lifecycleScope.launch {
            // Non-Particle wallets skip the status check entirely and keep the badge hidden.
            if (!ParticleWallet.wallet.isParticle()) {
                binding.securityBadge.visibility = View.INVISIBLE
                return@launch
            }
            // The badge is shown while the security status check returns false
            if (!SettingConfig.getHasPaymentSecurityStatus()) {
                binding.securityBadge.visibility = View.VISIBLE
            } else {
                binding.securityBadge.visibility = View.INVISIBLE
            }
        }

        // This is the same isParticle test that guards the security click handler, so the row is
        // tappable only for Particle wallets.
        if (ParticleWallet.wallet.isParticle()) {
            binding.rlSecurity.visibility = View.VISIBLE
        } else {
            binding.rlSecurity.visibility = View.GONE
        }

        // The experimental row needs both ERC-4337 support on the current chain and the Biconomy
        // service being enabled.
        if (ParticleNetwork.chainInfo.isSupportedERC4337() && ParticleNetwork.isBiconomyServiceEnable()) {
            binding.rlExperimental.visibility = View.VISIBLE
        } else {
            binding.rlExperimental.visibility = View.GONE
        }
    }

    override fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { v: View -> onNavigationBack(v) }
        binding.rlAddressBook.throttleClick(
            AddressBookClickListener
        )
        binding.rlCurrency.throttleClick { v: View ->
            startActivity(
                Intent(
                    this,
                    CurrencyUnitActivity::class.java
                )
            )
        }
        binding.rlWalletManager.throttleClick { v: View ->
            val intent = Intent(
                this,
                ManageWalletActivity::class.java
            )
            // Passes a canEdit flag set to true for the manage-wallet screen to read.
            intent.putExtra("canEdit", true)
            startActivity(intent)
        }
        binding.rlConnectedSite.throttleClick { v: View ->
            startActivity(
                Intent(
                    this,
                    ConnectedSiteActivity::class.java
                )
            )
        }
        binding.rlLanguage.throttleClick { v: View ->
            startActivity(
                Intent(
                    this,
                    LanguageActivity::class.java
                )
            )
        }
        binding.rlAppearance.throttleClick { v: View ->
            startActivity(
                Intent(
                    this,
                    AppearenceActivity::class.java
                )
            )
        }
        // The non-null assertion throws if no wallet is set. The row is visible only when
        // ParticleWallet.wallet.isParticle() held in the last onResume.
        binding.rlSecurity.throttleClick {
            (WalletUtils.getConnectAdapter(ParticleWallet.wallet!!) as IParticleConnectAdapter)
                .openAccountAndSecurity(LogoutOnFailureCallback(this));

            // The badge is hidden on tap at once, without waiting for the status check. The next
            // onResume recomputes it from getHasPaymentSecurityStatus.
            binding.securityBadge.visibility = View.INVISIBLE
            if (ParticleWallet.wallet.isParticle()) {
                // This records the tap only for Particle wallets, in a coroutine so it does not
                // block the click handler.
                lifecycleScope.launch { SettingConfig.hasClickSecurityToday() }
            }
        }
        binding.tvConnectUs.throttleClick { _ ->
            run {
                val intent: Intent = Intent()
                // An implicit VIEW intent with a URI data field lets the system pick an app to
                // open the link.
                intent.action = "android.intent.action.VIEW"
                val contentUrl = Uri.parse("https://discord.gg/example")
                intent.data = contentUrl
                startActivity(intent)
            }
        }
        binding.rlExperimental.throttleClick { v: View ->
            startActivity(
                Intent(
                    this,
                    ExperimentalActivity::class.java
                )
            )
        }
        binding.rlPrivacy.throttleClick {
            // The privacy and terms links go through BrowserUtils.loadURI instead of a plain VIEW
            // intent.
            BrowserUtils.loadURI(this,
                Uri.parse("https://docs.sdk-vendor.example/resources/terms-and-conditions/privacy-policy"))
        }
        binding.rlTerms.throttleClick {
            BrowserUtils.loadURI(this,
                Uri.parse("https://docs.sdk-vendor.example/resources/terms-and-conditions/terms-of-use"))
        }
    }
}
