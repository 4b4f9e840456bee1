/*
 * Shows a bottom sheet that asks the user to let a site connect to the current wallet. It shows
 * the host passed through newInstance, the wallet's name, identicon and shortened address, and the
 * site's favicon. Connect and Cancel report to the ApproveCallback in listener and then dismiss
 * the sheet; the caller sets listener after newInstance. In smart-account mode, Connect instead
 * runs the suspend approve action below in lifecycleScope, and that action fetches the smart
 * account for the EOA address first. ConnectStateHolder.active is raised in initView and lowered
 * in onDestroy.
 */
package com.walletconnect

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import coil.load
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import kotlinx.coroutines.launch
import java.net.URLEncoder

class ConnectApproveFragment : BaseBottomSheetFragment<ConnectApproveBinding>(R.layout.pn_fragment_connect_approve) {
    var listener: ApproveCallback? = null
    var host: String? = null

    override fun initView() {
        super.initView()
        ConnectStateHolder.active = true

        // The key must match the one newInstance writes; a missing argument leaves host null.
        host = arguments?.getString("DATA_KEY")
        binding.tvHost.text = host
        binding.identicon.setAddress(ParticleNetwork.getWalletAddress())
        binding.tvWalletName.text = ParticleWallet.wallet!!.name
        binding.tvAddress.text = AddressFormat.abbreviate(ParticleNetwork.getWalletAddress())

        // A null host makes host!! throw inside this try, so only the favicon is skipped. The
        // encoded host goes into a favicon query that asks for a 64 px size.
        try {
            binding.icon
                .load("https://www.google.com/s2/favicons?domain=${URLEncoder.encode(host!!)}&sz=64")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ConnectStateHolder.active = false
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        try {
            // post runs after the view is attached, when the dialog window exists. The dim is
            // raised to 0.5 a further 100 ms later on the main thread.
            view?.post {
                val window = dialog!!.window!!
                window.setGravity(Gravity.BOTTOM)
                Handler(Looper.getMainLooper()).postDelayed({ window.setDimAmount(0.5f) }, 100)
            }
            isCancelable = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListeners() {
        binding.btInfo.setOnClickListener {
            BrowserUtils.loadURI(requireActivity(), Uri.parse("https://scam-notice.example/block-scam-public.html"))
        }

        binding.btConnect
            .throttleClick {
                // Dismissal is left to the coroutine here.
                if (ParticleNetwork.isBiconomyModeEnable()) {
                    lifecycleScope.launch {
                        BiconomyApproveAction(this@ConnectApproveFragment)
                    }
                } else {
                    listener?.onApprove()
                    dismissAllowingStateLoss()
                }
            }

        binding.btCancel.throttleClick {
            listener?.onReject()
            dismissAllowingStateLoss()
        }
    }

    companion object Factory {
        fun newInstance(fm: FragmentManager, host: String): ConnectApproveFragment {
            val d = ConnectApproveFragment()
            d.arguments = Bundle().apply {
                putString("DATA_KEY", host)
            }
            return d
        }
    }
}

/** True while a connect-approve sheet exists, so a second account request shows no second sheet. */
object ConnectStateHolder {
    @JvmField
    var active = false
}

/**
 * Biconomy mode approves the smart account: it is loaded for the EOA first, so that
 * getWalletAddress() can answer it, then the page is approved as usual.
 */
suspend fun BiconomyApproveAction(fragment: ConnectApproveFragment) {
    // An exception while loading the smart account turns the approval into onReject; the sheet is
    // dismissed either way.
    try {
        ParticleNetwork.getBiconomyService().getSmartAccount(ParticleNetwork.getEOAPublicAddress())
        fragment.listener?.onApprove()
    } catch (e: Exception) {
        e.printStackTrace()
        fragment.listener?.onReject()
    }
    fragment.dismissAllowingStateLoss()
}
