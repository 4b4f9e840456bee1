/*
 * Shows a bottom sheet of login choices and forwards the user's pick to a LoginTypeCallBack:
 * social buttons send a LoginType, and wallet buttons send the name of a MobileWCWalletName entry.
 * The companion's show puts an IsDismissActivity flag in the arguments. initView reads that flag
 * back and hides the login group for the unsupported chain type, and onDismiss then finishes the
 * host activity if the flag is set. setCallBack must be called for any choice to reach the caller;
 * with no callback, every tap except close does nothing.
 */
package com.zendetor.gui.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager

import com.zendetor.base.model.LoginType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.SupportChainType
import com.walletconnect.BaseBottomSheetFragment
import com.walletconnect.FragmentLoginOptBinding

@Keep
class LoginOptFragment : BaseBottomSheetFragment<FragmentLoginOptBinding>(R.layout.pn_fragment_login_opt) {

    /**
     * Null when the sheet has no arguments, which onDismiss treats the same as false.
     */
    var isDismissActivity: Boolean? = false
    override fun initView() {
        super.initView()

        isDismissActivity = arguments?.getBoolean(KEY, false)

        // SOL hides the EVM group, EVM hides the Solana group, and any other type leaves both
        // visible; an exception is only printed, which also leaves both groups shown.
        try {
            val supportTypeAdapter = ParticleWallet.supportChainType
            when (supportTypeAdapter) {
                SupportChainType.SOL -> binding.evmLoginGroup.visibility= View.GONE
                SupportChainType.EVM -> binding.solanaLoginGroup.visibility= View.GONE
                else -> {}
            }
        } catch (e: Exception) {
        e.printStackTrace()
        }

    }

    /**
     * Runs for every way the sheet closes, including the close button and hide, so with the flag
     * set the host activity ends along with it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(isDismissActivity == true)
           activity?.finish()
    }
    /**
     * Each handler reads callBack at click time, so a callback set after the sheet is shown still
     * receives later taps.
     */
    override fun setListeners() {
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.email.setOnClickListener {
            callBack?.onLoginType(LoginType.EMAIL)
        }
        binding.phone.setOnClickListener {
            callBack?.onLoginType(LoginType.PHONE)
        }
        binding.google.setOnClickListener {
            callBack?.onLoginType(LoginType.GOOGLE)
        }
        binding.facebook.setOnClickListener {
            callBack?.onLoginType(LoginType.FACEBOOK)
        }
        binding.twitter.setOnClickListener {
            callBack?.onLoginType(LoginType.TWITTER)
        }
        binding.apple.setOnClickListener {
            callBack?.onLoginType(LoginType.APPLE)
        }
        binding.discord.setOnClickListener {
            callBack?.onLoginType(LoginType.DISCORD)
        }
        binding.github.setOnClickListener {
            callBack?.onLoginType(LoginType.GITHUB)
        }
        binding.twitch.setOnClickListener {
            callBack?.onLoginType(LoginType.TWITCH)
        }
        binding.microsoft.setOnClickListener {
            callBack?.onLoginType(LoginType.MICROSOFT)
        }
        binding.linkedin.setOnClickListener {
            callBack?.onLoginType(LoginType.LINKEDIN)
        }

        // Wallet buttons pass the name string of a MobileWCWalletName entry rather than a
        // LoginType, so the receiver tells the two kinds of choice apart by method.
        binding.evmConnect.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.EVMConnect.name)
        }
        binding.metaMask.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.MetaMask.name)
        }
        binding.rainbow.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.Rainbow.name)
        }
        binding.trust.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.Trust.name)
        }
        binding.imToken.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.ImToken.name)
        }
        binding.bitKeep.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.BitKeep.name)
        }
        binding.walletConnect.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.WalletConnect.name)
        }
        binding.phantom.setOnClickListener {
            callBack?.onLoginConnect(MobileWCWalletName.Phantom.name)
        }


    }

    @Keep
    companion object {
        /**
         * Arguments are set inside apply before show is called, so initView finds the flag; it is
         * stored as a serializable Boolean and read back with getBoolean.
         */
        fun show(fm: FragmentManager, isDismissActivity: Boolean = false): LoginOptFragment =
            LoginOptFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(KEY, isDismissActivity)
                arguments = bundle
                show(fm, LoginOptFragment::javaClass.name)
            }

        private const val KEY = "IsDismissActivity"

        // The click handlers of setListeners as the app's shared click listeners call them, one
        // per button in the order setListeners sets them (close first, phantom last).
        @JvmStatic
        fun onCloseClick(fragment: LoginOptFragment, view: View) = fragment.dismissAllowingStateLoss()

        /**
         * Forwards EMAIL through the given fragment's callback, yielding null when no callback has
         * been set.
         */
        @JvmStatic
        fun onEmailClick(fragment: LoginOptFragment, view: View) = fragment.callBack?.onLoginType(LoginType.EMAIL)

        @JvmStatic
        fun onPhoneClick(fragment: LoginOptFragment, view: View) = fragment.callBack?.onLoginType(LoginType.PHONE)

        @JvmStatic
        fun onAppleClick(fragment: LoginOptFragment, view: View) = fragment.callBack?.onLoginType(LoginType.APPLE)

        @JvmStatic
        fun onDiscordClick(fragment: LoginOptFragment, view: View) = fragment.callBack?.onLoginType(LoginType.DISCORD)

        /**
         * Matches the evmConnect button in setListeners, passing the EVMConnect entry's name.
         */
        @JvmStatic
        fun onEvmConnectClick(fragment: LoginOptFragment, view: View) =
            fragment.callBack?.onLoginConnect(MobileWCWalletName.EVMConnect.name)

        @JvmStatic
        fun onMetaMaskClick(fragment: LoginOptFragment, view: View) =
            fragment.callBack?.onLoginConnect(MobileWCWalletName.MetaMask.name)

        @JvmStatic
        fun onImTokenClick(fragment: LoginOptFragment, view: View) =
            fragment.callBack?.onLoginConnect(MobileWCWalletName.ImToken.name)

        @JvmStatic
        fun onBitKeepClick(fragment: LoginOptFragment, view: View) =
            fragment.callBack?.onLoginConnect(MobileWCWalletName.BitKeep.name)
    }

    /**
     * Held only in this field, not in the arguments Bundle, so a new instance of the sheet has no
     * callback until setCallBack is called on it.
     */
    private var callBack: LoginTypeCallBack? = null

    fun setCallBack(callBack: LoginTypeCallBack) {
        this.callBack = callBack
    }

    /**
     * Dismisses even after state has been saved, and still passes through onDismiss, so it may
     * finish the host activity.
     */
    fun hide() {
        dismissAllowingStateLoss()
    }


}
