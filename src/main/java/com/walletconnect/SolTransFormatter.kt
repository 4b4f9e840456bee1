package com.walletconnect

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

/** Whether a Solana transaction sent from or received into the current wallet. */
enum class TransInfoInOutStatus { SEND, RECEIVE, UNKNOWN }

/**
 * A Solana transaction's amount line (TransformUtils.bindTransAmount, which waits in src/pending as
 * it can't compile as a whole): "-" in red for a send, "+" in green for a receipt, then the SOL or
 * token amount with its symbol.
 */
object SolTransFormatter {
    @JvmStatic
    fun getInOutStatus(transInfo: TransInfo): TransInfoInOutStatus {
        val wallet = ParticleNetwork.getWalletAddress()
        val data = transInfo.data
        val from = data?.sender ?: transInfo.from
        val to = data?.receiver ?: transInfo.to
        return when {
            from.equals(wallet, ignoreCase = true) -> TransInfoInOutStatus.SEND
            to.equals(wallet, ignoreCase = true) -> TransInfoInOutStatus.RECEIVE
            else -> TransInfoInOutStatus.UNKNOWN
        }
    }

    @JvmStatic
    fun applySignColor(textView: TextView, transInfo: TransInfo): String {
        val send = getInOutStatus(transInfo) == TransInfoInOutStatus.SEND
        textView.setTextColor(
            ContextCompat.getColor(textView.context, if (send) R.color.text2ChangeDown else R.color.text2ChangeUp)
        )
        return if (send) "-" else "+"
    }

    @JvmStatic
    fun bindTransAmount(textView: TextView, transInfo: TransInfo) {
        when (transInfo.type) {
            TransInfo.Type.TransferSol.value -> {
                val sign = applySignColor(textView, transInfo)
                val lamports = BigInteger.valueOf(transInfo.data!!.lamportsTransfered!!).abs()
                textView.text = AmountFormatter.formatAmount(lamports, Constants.solDecimals, sign, "", 9)
            }
            TransInfo.Type.TransferToken.value -> {
                val symbol = transInfo.data?.symbol.takeUnless { TextUtils.isEmpty(it) } ?: "UNKNOWN"
                val sign = applySignColor(textView, transInfo)
                val amount = BigInteger.valueOf(transInfo.data!!.amountTransfered!!).abs()
                textView.text = AmountFormatter.formatAmount(amount, transInfo.data!!.decimals!!, sign, " $symbol", 9)
            }
            else -> textView.text = ""
        }
    }
}
