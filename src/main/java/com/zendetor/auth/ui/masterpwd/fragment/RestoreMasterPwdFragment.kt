/*
 * A bottom sheet for entering the current master password, either to restore a wallet or, when
 * MasterPwdActivity.changePwd is set, to change the password. initView picks the title and
 * subtitle from that flag and builds a tip that ends in a clickable, recoloured "learn more" link.
 * Close and Cancel both post a MessageEvent, and Next is enabled only while the trimmed input is
 * non-empty. Next posts a MessageEvent and then passes the click to ClickHandler4 with this
 * fragment and 1.
 */
package com.zendetor.auth.ui.masterpwd.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import com.zendetor.auth.R
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.auth.ui.masterpwd.MasterPwdActivity
import org.greenrobot.eventbus.EventBus
import com.walletconnect.ClickHandler4
import com.walletconnect.FragmentLinkSpan
import com.walletconnect.FragmentRestorePwdBinding
import com.walletconnect.MessageEvent

class RestoreMasterPwdFragment :
    BaseBottomSheetDialogFragment<FragmentRestorePwdBinding>(R.layout.ac_fragment_restore_masterpwd) {
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // changePwd is a static that is read at view setup, so MasterPwdActivity.onCreate must set
        // it before the sheet is shown; it does so before calling show.
        if (MasterPwdActivity.changePwd) {
            val title = getString(R.string.ac_change_master_password)
            binding!!.tvTitle.text = title
            val subTitle = getString(R.string.ac_master_password_input_current)
            binding!!.tvSubtitle.text = subTitle
        } else {
            val title = getString(R.string.ac_restore_wallet)
            binding!!.tvTitle.text = title
        }

        val str1 = getString(R.string.ac_restore_password_tips2)
        val str2 = getString(R.string.ac_learn_more)
        val tips = str1 + str2
        // The link text is appended last, so for a 20-char tip and a 10-char link this is normally
        // 20 and both spans cover 20 to 30.
        val startIndex = tips.indexOf(str2)
        val builder = SpannableStringBuilder().apply {
            append(tips)
            setSpan(FragmentLinkSpan(this@RestoreMasterPwdFragment), startIndex, startIndex + str2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 给可点击的文字设置颜色并去掉下划线
            setSpan(object : UnderlineSpan() {
                // Calling super first keeps the span's other paint settings, then replaces the
                // colour and turns the underline off.
                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    tp.color = resources.getColor(R.color.acLearnMoreTextColor)
                    tp.isUnderlineText = false
                }
            }, startIndex, startIndex + str2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The movement method set next is what lets taps reach the link span's click handling;
        // without it the span does not respond.
        binding!!.tvTips.text = builder

        //设置TextView可点击
        binding!!.tvTips.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setListeners() {
        binding!!.ivClose.setOnClickListener { EventBus.getDefault().post(MessageEvent()) }
        binding!!.btnCancel.setOnClickListener { EventBus.getDefault().post(MessageEvent()) }

        binding!!.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the last error and re-derives Next from the trimmed text, so
                // input of only spaces leaves Next disabled.
                binding!!.tvError.text = ""
                binding!!.btnNext.isEnabled = !TextUtils.isEmpty(
                    binding!!.etPassword.text
                        .toString()
                        .trim()
                )
                binding!!.etPassword.requestFocus()
            }
        })

        binding!!.btnNext.setOnClickListener {
            // The event is posted before the restore handler checks the password.
            EventBus.getDefault().post(MessageEvent())
            ClickHandler4(this, 1).onClick(it)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
