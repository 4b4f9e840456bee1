/*
 * Bottom-sheet dialog that shows a title and body text passed in through its arguments Bundle.
 * Launcher.show builds that Bundle and shows the dialog, and both close controls dismiss it.
 */
package com.walletconnect

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.zendetor.gui.R

class SwapTipsDialog :
    BaseBottomSheetFragment<PnFragmentSwapTipsDialogBinding>(R.layout.pn_fragment_swap_tips_dialog) {
    private val viewModel: WalletViewModel by activityViewModels()

    companion object {
        const val initialValue = 0
    }

    override fun initView() {
        super.initView()
        // A missing argument shows as empty text rather than failing.
        val title = arguments?.getString("KEY_TITLE") ?: ""
        val content = arguments?.getString("KEY_CONTENT") ?: ""
        binding.tvTitle.setText(title)
        binding.tvContent.setText(content)
    }

    override fun setListeners() {
        binding.close.throttleClick {
            // Dismissing with state loss allowed avoids an exception when the host's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        binding.btClose.throttleClick {
            dismissAllowingStateLoss()
        }
    }

    object Launcher {
        @JvmStatic
        fun show(fm: FragmentManager, title: String, content: String) {
            val dialog = SwapTipsDialog()
            val args = Bundle()
            args.putString("KEY_TITLE", title)
            args.putString("KEY_CONTENT", content)
            dialog.arguments = args
            // The tag is a fixed literal, so every instance shares the same fragment tag.
            dialog.show(fm, "javaClass")
        }
    }
}
