package com.walletconnect

import android.view.View
import android.widget.TextView
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress

/**
 * An EVM transaction's amount line (the rule of BindingCacheAdapter.setTransAmount, which R8
 * merged with an image cache and field arithmetic and so stays pending).
 */
object EvmTransFormat {
    /** "-" in the outgoing colour when this wallet sent it, else "+" in the incoming one. */
    @JvmStatic
    fun getAmountSign(textView: TextView, transInfo: TransInfoEvm): String {
        // Addresses are compared ignoring case. A null sender never matches, so it gives "+".
        return if (ParticleNetwork.getWalletAddress().uppercase() == transInfo.from?.uppercase()) {
            textView.setTextColor(textView.context.getColor(R.color.trans_out))
            "-"
        } else {
            textView.setTextColor(textView.context.getColor(R.color.trans_in))
            "+"
        }
    }

    /**
     * Signed native amount with the coin's symbol, [scale] decimals at most; an empty or zero
     * value hides the line but keeps its space.
     */
    @JvmStatic
    fun setTransAmount(textView: TextView, transInfo: TransInfoEvm, scale: Int) {
        try {
            val value = transInfo.value
            if (value.isNullOrEmpty() || value.uppercase() == "0X0") {
                textView.visibility = View.INVISIBLE
                return
            }
            textView.visibility = View.VISIBLE
            val sign = getAmountSign(textView, transInfo)
            val currency = ParticleNetwork.chainInfo.nativeCurrency
            textView.text = sign + EvmAmountFormat.formatDecimal(currency.decimals, scale, value) + " " + currency.symbol
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
