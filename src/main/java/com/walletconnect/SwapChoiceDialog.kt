/*
 * Shows a bottom sheet for picking one of four preset slippage values and passes the pick to the
 * caller. initView checks the button that matches the "KEY" argument, or a chain-based default
 * when none is given. The continue button turns the checked button back into the same string and
 * sends it to callback, so callback must be set before the user confirms.
 */
package com.walletconnect

import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R

class SwapChoiceDialog : BaseBottomSheetFragment<PnFragmentSwapChoiceDialogBinding>(R.layout.pn_fragment_swap_choice_dialog) {
    private val walletVM by activityViewModels<WalletViewModel>()

    companion object {
        const val INITIAL_VALUE = 0
    }

    var callback: ((String) -> Unit)? = null

    override fun initView() {
        super.initView()

        val key = arguments?.getString("KEY") ?: ""
        // A missing or empty KEY falls back to "1" on EVM chains and "0.5" on others.
        val slippage = if (TextUtils.isEmpty(key)) {
            if (ParticleNetwork.isEvmChain()) {
                "1"
            } else {
                "0.5"
            }
        } else {
            key
        }

        // Matching is by exact string, so only "0.5", "1", "1.5" and "3" check a button; a value
        // such as "2" or "1.0" gives null and leaves every button unchecked.
        when (slippage) {
            "0.5" -> {
                binding.rb1
            }

            "1" -> {
                binding.rb2
            }

            "1.5" -> {
                binding.rb3
            }

            "3" -> {
                binding.rb4
            }

            else -> null
        }?.isChecked = true
    }

    override fun setListeners() {
        binding.close.throttleClick {
            dismissAllowingStateLoss()
        }

        binding.btContinue.throttleClick { //confirm
            // The sheet closes on every confirm, even when nothing is checked.
            dismissAllowingStateLoss()

            val slippage: String =
                when (binding.radioGroup.checkedRadioButtonId) {
                    R.id.rb1 -> {
                        "0.5"
                    }

                    R.id.rb2 -> {
                        "1"
                    }

                    R.id.rb3 -> {
                        "1.5"
                    }

                    R.id.rb4 -> {
                        "3"
                    }

                    else -> {
                        // With no button checked, the callback is skipped and no value reaches the
                        // caller.
                        return@throttleClick
                    }
                }

            callback?.invoke(slippage)
        }
    }
}
