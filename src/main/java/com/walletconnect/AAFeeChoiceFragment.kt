/*
 * Lets the user pick how an ERC-4337 operation's fee is paid and reports the choice back to the
 * hosting activity as a result code. initView turns the FeeQuotesResult argument into a list that
 * always has one gasless row and one native row first, then one row per token quote. It hands that
 * list to the adapter, which the later click handlers also read. The send button returns 501 for
 * gasless, 500 for native, or 503 with the chosen quote attached. Closing the sheet, or sliding it
 * hidden, returns 502.
 */
package com.walletconnect

import android.content.Intent
import com.blankj.utilcode.util.SizeUtils
import com.walletconnect.AaFeeChoiceAdapter.ItemClickListener
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.R
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.ui.dialog.aafee.Erc4337FeeQuoteItem
import java.math.BigInteger

class AAFeeChoiceFragment :
    BaseBottomSheetFragment<FragmentAaFeeChoiceBinding>(R.layout.pn_fragment_aafee_choice) {
    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * Assigned in initView; setListeners dereferences it, so it must run after initView.
     */
    private lateinit var adapter: AaFeeChoiceAdapter

    /**
     * Rows in display order: gasless, native, then tokens; also read by the send handler to find
     * the selected row.
     */
    private val feeQuoteItems: ArrayList<Erc4337FeeQuoteItem> = ArrayList()

    private var feeQuotesResult: FeeQuotesResult? = null

    override fun initView() {
        adapter = AaFeeChoiceAdapter()
        binding.recyclerView.adapter = adapter

        // The fragment must be opened with a "FeeQuotesResult" parcelable argument; if it is
        // absent, the later non-null assertions throw.
        feeQuotesResult = requireArguments().getParcelable("FeeQuotesResult")
        var isDefaultSelectedGasless = false
        feeQuotesResult!!.apply {
            // A non-null gasless quote makes the gasless row both choosable and preselected;
            // otherwise the row is still listed but disabled.
            verifyingPaymasterGasless?.run {
                isDefaultSelectedGasless = true
                feeQuoteItems.add(Erc4337FeeQuoteItem(FeeQuoteType.Gasless, null, true, true))
            } ?: run {
                feeQuoteItems.add(Erc4337FeeQuoteItem(FeeQuoteType.Gasless, null, false, false))
            }
        }

        feeQuotesResult!!.apply {
            val erc4337FeeQuote: FeeQuote = verifyingPaymasterNative.feeQuote
            // Choosable only when the balance strictly exceeds the fee, e.g. balance "100" with
            // fee "100" gives false. Both strings must parse as integers, or BigInteger throws.
            val isSupportChoice =
                BigInteger(erc4337FeeQuote.balance).compareTo(BigInteger(erc4337FeeQuote.fee)) > 0
            var isDefaultSelected = false
            // The gasless row is always added above, so the size check always passes. The native
            // row is preselected only when gasless was not preselected and the native row is
            // choosable.
            if (feeQuoteItems.size != 0 && isDefaultSelectedGasless) {
            } else if (isSupportChoice) {
                isDefaultSelected = true
            }
            feeQuoteItems.add(
                Erc4337FeeQuoteItem(
                    FeeQuoteType.Native,
                    erc4337FeeQuote,
                    isDefaultSelected,
                    isSupportChoice
                )
            )
        }

        feeQuotesResult!!.apply {
            tokenPaymaster.feeQuotes.forEachIndexed { index, erc4337FeeQuote ->
                val isSupportChoice =
                    BigInteger(erc4337FeeQuote.balance).compareTo(BigInteger(erc4337FeeQuote.fee)) > 0
                var isDefaultSelected = false
                // Only the first token quote can be preselected, and only if it is choosable.
                if (index == 0) {
                    if (isSupportChoice) {
                        isDefaultSelected = true
                    }
                }
                feeQuoteItems.add(
                    Erc4337FeeQuoteItem(
                        FeeQuoteType.Token,
                        erc4337FeeQuote,
                        isDefaultSelected,
                        isSupportChoice
                    )
                )
            }
        }
        adapter.setList(feeQuoteItems)
        // More than six rows caps the list container at 200dp so the sheet does not grow with the
        // quote count.
        if (feeQuoteItems.size > 6) {
            binding.listContainer.layoutParams.height = SizeUtils.dp2px(200.0f)
        }

        // Sending is allowed when at least one row is choosable.
        binding.btSend.isEnabled = feeQuoteItems.filter { it.supportChoice }.isNotEmpty()
    }

    override fun setListeners() {
        binding.close.throttleClick {
            // 502: closed without choosing a fee quote
            requireActivity().setResult(502, Intent())
            requireActivity().finish()
        }
        adapter.itemClickListener = ItemClickListener { position ->
            adapter.setChoicePosition(position)
        }

        binding.btSend.throttleClick {
            // Uses the first row marked selected; if none is, the tap does nothing and the sheet
            // stays open.
            feeQuoteItems.firstOrNull {
                it.isSelected
            }?.run {
                when (feeQuoteType) {
                    FeeQuoteType.Gasless -> {
                        // 501: gasless
                        requireActivity().setResult(501, Intent())
                    }

                    FeeQuoteType.Native -> {
                        // 500: paid in native token
                        requireActivity().setResult(500, Intent())
                    }

                    else -> {
                        // 503: paid in the chosen token
                        val intent = Intent()
                        // Only the token case attaches the chosen FeeQuote so the caller knows
                        // which token pays.
                        intent.putExtra("ChoiceERC4337FeeQuoteInfo", erc4337FeeQuote)
                        requireActivity().setResult(503, intent)
                    }
                }
                requireActivity().finish()
            }
        }
    }

    /**
     * Sliding the sheet away counts as a close without a choice, the same as the close button.
     */
    override fun dialogSlideStateHidden() {
        requireActivity().setResult(502, Intent())
        requireActivity().finish()
    }

    override fun setObserver() {
        super.setObserver()
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? AAFeeChoiceActivity)?.finish()
    }

}
