/*
 * Shows a bottom sheet that renders a QR code for a string passed in its arguments. The companion
 * show builds the fragment, stores the string under DATA_KEY and shows it. initView then reads
 * that argument and renders the bitmap off the main thread, so the argument must be set before the
 * view is initialised.
 */
package com.zendetor.gui.ui.setting.manage_wallet.dialog

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.R
import com.walletconnect.BaseBottomSheetFragment
import com.walletconnect.QrCodeBindingBase
import com.walletconnect.WalletViewModel
import com.walletconnect.generateQrBitmap
import com.walletconnect.throttleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class WalletConnectQRFragment :
    BaseBottomSheetFragment<QrCodeBindingBase>(R.layout.pn_fragment_wallet_connect_qr) {

    val viewModel by activityViewModels<WalletViewModel>()

    private fun generateQrCode(url: String) {
        // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the fragment
        // is destroyed and the bitmap is not set after that.
        lifecycleScope.launch {
            try {
                // Bitmap generation runs on Dispatchers.Default, and the result is applied back on
                // the main-thread scope.
                val qrCodeBitmap = withContext(Dispatchers.Default) {
                    generateQrBitmap(url);
                }
                binding.qrCode.setImageBitmap(qrCodeBitmap)
            } catch (e: Throwable) {
                // Any failure is only printed, and the image view keeps its previous content.
                e.printStackTrace()
            }
        }
    }

    fun hide() {
        // Unlike dismiss, this does not throw when called after the host's state has been saved.
        dismissAllowingStateLoss()
    }

    @Keep
    companion object {
        val DATA_KEY = "data_key"

        fun show(
            fm: FragmentManager,
            qrStr: String
        ): WalletConnectQRFragment {
            return WalletConnectQRFragment().apply {
                val bundle = Bundle()
                bundle.putString(DATA_KEY, qrStr)
                arguments = bundle
            }.apply {
                show(fm, "javaClass")
            }
        }

    }

    override fun initView() {
        super.initView()
        // A missing DATA_KEY argument throws here, at view setup; show always supplies it.
        val url = arguments?.getString(DATA_KEY)!!
        generateQrCode(url)
    }

    override fun setListeners() {
        super.setListeners()
        binding.close.throttleClick {
            dismiss()
        }
    }


}
