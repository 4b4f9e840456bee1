/*
 * Shows a bottom sheet listing submitted transaction signatures, where tapping a row opens that
 * transaction in a block explorer. Launcher.show stores the signatures in the arguments under
 * "KEY", and initView reads them back and adds one inflated row per signature. Closing the sheet
 * in any way finishes the host activity.
 */
package com.walletconnect

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.R
import com.zendetor.gui.utils.QueryEvmType
import com.zendetor.gui.utils.QueryType

class TxSubmittedDialogFragment : BaseBottomSheetFragment<LayoutDataBinding>(R.layout.pn_fragment_transaction_submitted_dialog) {

    companion object {
        const val NO_VALUE = 0
    }

    override fun initView() {
        super.initView()

        // The arguments must come from Launcher.show, because a missing list throws here.
        val list = arguments?.getStringArrayList("KEY")!!

        list.forEach { signature ->
            val item = LayoutInflater.from(requireContext()).inflate(R.layout.pn_item_transaction_submitted, null)
            val text = item.findViewById<TextView>(R.id.tvTx)
            // Show only the first and last five characters of longer hashes
            val shortTx = if (signature.length < 5) signature else signature.substring(0, 5) + "..." + signature.substring(signature.length - 5, signature.length)
            text.text = "TX $shortTx"


            setOnClick(item) {
                // The explorer is chosen when the row is tapped, so it follows the chain type
                // current at that moment.
                val url = if (ParticleNetwork.isEvmChain())
                    buildEvmExplorerUrl(
                        QueryEvmType.Tx,
                        signature
                    )
                else
                    buildSolanaExplorerUrl(
                        QueryType.Tx,
                        signature
                    )
                BrowserUtils.loadURI(requireActivity(), Uri.parse(url))
            }
            binding.linearLayout.addView(item)
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs however the sheet is dismissed, including the close buttons.
        requireActivity().finish()
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.close) {
            dismissAllowingStateLoss()
        }
        setOnClick(binding.btClose) {
            dismissAllowingStateLoss()
        }
    }

    object Launcher {
        fun show(fragmentManager: FragmentManager, list: List<String>) {
            val fragment = TxSubmittedDialogFragment()
            val bundle = Bundle()
            // putStringArrayList needs an ArrayList, so the list is copied into one.
            bundle.putStringArrayList("KEY", java.util.ArrayList(list))
            fragment.arguments = bundle
            fragment.show(fragmentManager, "")
        }
    }
}
