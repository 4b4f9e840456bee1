package com.walletconnect

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment

/**
 * Asks before a WalletConnect session ends: shows the DApp's site ([host]) and hands the answer to
 * [callback].
 */
class DisconnectDialog : DialogFragment() {

    interface Callback {
        fun onConfirm()

        fun cancel()
    }

    var host: String = ""
    var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.pn_dialog_disconnect, null)
        val binding = PnDialogDisconnectBinding(null, view)
        binding.tvHost.text = host
        binding.btCancel.setOnClickListener {
            callback?.cancel()
            dismiss()
        }
        binding.btConfirm.setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }
        return Dialog(requireContext()).apply { setContentView(view) }
    }
}
