/*
 * A bottom sheet that sets a new master password, moving between input, progress and completed
 * layouts. Clicks post EventBus events instead of acting directly, and the @Subscribe methods here
 * handle the Next and Complete events on the main thread. initView, showProgressView,
 * showCompletedView and the error path in onStartChangePassword each switch the four layouts
 * together. During input, layoutHint is only INVISIBLE, so it keeps its space.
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
import android.view.View
import com.zendetor.auth.R
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.auth.ui.masterpwd.MasterPwdActivity
import androidx.lifecycle.lifecycleScope
import com.walletconnect.AuthCore
import com.walletconnect.ClickDispatcher3
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.walletconnect.FragmentLinkSpan2
import com.walletconnect.FragmentSetMasterpwdBinding

class SetMasterPwdFragment :
    BaseBottomSheetDialogFragment<FragmentSetMasterpwdBinding>(R.layout.ac_fragment_set_masterpwd) {
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // In change mode the sheet opens straight on the progress layout instead of the input
        // form.
        if (MasterPwdActivity.changePwd) {
            showProgressView()
            binding!!.tvTitle.text = getString(R.string.ac_change_master_password)
        } else {
            // Any exception from these visibility updates is swallowed, which leaves the earlier
            // layout state as it was.
            try {
                binding!!.layoutSetPassword.visibility = View.VISIBLE
                binding!!.layoutProgress.visibility = View.GONE
                binding!!.layoutHint.visibility = View.INVISIBLE
                binding!!.layoutCompleted.visibility = View.GONE
            } catch (e: Exception) {

            }
            binding!!.tvTitle.text = getString(R.string.ac_master_password)
        }

        val str1 = getString(R.string.ac_master_password_tips1)
        val str2 = getString(R.string.ac_learn_more)
        val tips = str1 + str2
        // The link text sits at the end of the tip, so both spans run from the end of str1 to the
        // end of the tip.
        val startIndex = tips.indexOf(str2)
        val builder = SpannableStringBuilder().apply {
            append(tips)
            setSpan(FragmentLinkSpan2(this@SetMasterPwdFragment), startIndex, startIndex + str2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 给可点击的文字设置颜色并去掉下划线
            setSpan(object : UnderlineSpan() {
                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    tp.color = resources.getColor(R.color.acLearnMoreTextColor)
                    tp.isUnderlineText = false
                }
            }, startIndex, startIndex + str2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding!!.tvTips.text = builder

        //设置TextView可点击
        binding!!.tvTips.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setListeners() {
        // The close icon on the input view posts type 0, and the one on the completed view posts
        // type 2, so a subscriber can tell which view was closed.
        binding!!.ivClose.setOnClickListener {
            EventBus.getDefault().post(ClickCloseEvent2(type = 0))
        }
        binding!!.ivBack.setOnClickListener {
            EventBus.getDefault().post(GoBackSetMasterPwdEvent())
        }
        // Forgot password switches to the progress layout before the dialog opens, which hides the
        // input form.
        binding!!.tvForgetPassword.setOnClickListener {
            showProgressView()
            AlertDialogHelper.showForgetMasterPasswordDialog()
        }
        binding!!.ivCompletedClose.setOnClickListener {
            EventBus.getDefault().post(ClickCloseEvent2(type = 2))
        }
        binding!!.btnFinish.setOnClickListener {
            EventBus.getDefault().post(ClickFinishEvent2(type = 2))
        }
        // The click only posts an event; onStartChangePassword receives it through the bus, so it
        // must stay public and annotated with @Subscribe.
        binding!!.btnNext.setOnClickListener {
            EventBus.getDefault().post(ClickCStartChangePasswordEvent())
        }
        binding!!.btnComplete.setOnClickListener {
            EventBus.getDefault().post(ClickCompleteEvent2())
        }

        // Both fields call the same update, so editing either one clears all error text and
        // recomputes Next.
        binding!!.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })

        binding!!.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })
    }

    /**
     * Next is enabled only when both trimmed fields are non-empty; for example "abc" and " " leave
     * it disabled. Whether the two match is checked only when Next is pressed.
     */
    fun updateNextButtonState() {
        binding!!.tvPasswordError.text = ""
        binding!!.tvConfirmPasswordError.text = ""
        binding!!.layoutError.visibility = View.INVISIBLE

        val passcodeEmpty = TextUtils.isEmpty(
            binding!!.etPassword.text
                .toString()
                .trim()
        )
        val passcodeConfirmmEmpty = TextUtils.isEmpty(
            binding!!.etConfirmPassword.text
                .toString()
                .trim()
        )

        binding!!.btnNext.isEnabled = !passcodeEmpty && !passcodeConfirmmEmpty
    }

    /**
     * Next: with both inputs the same, the master password is set (AuthCore.unlockWithPassword
     * re-encrypts the wallets under it) while the progress shows, then the completed view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartChangePassword(event: ClickCStartChangePasswordEvent) {
        // Both sides are trimmed, so "pw " and "pw" count as equal, and the trimmed value is the
        // one that gets set.
        val password = binding!!.etPassword.text.toString().trim()
        if (password != binding!!.etConfirmPassword.text.toString().trim()) {
            binding!!.tvConfirmPasswordError.text = getString(R.string.ac_pwd_not_match)
            binding!!.layoutError.visibility = View.VISIBLE
            return
        }
        showProgressView()
        // The coroutine is tied to the fragment's lifecycle. The catch uses ?. because the view
        // may be gone by the time the call fails, and it brings back the input layout with the
        // error shown.
        lifecycleScope.launch {
            try {
                AuthCore.unlockWithPassword(password)
                showCompletedView(this@SetMasterPwdFragment)
            } catch (e: Exception) {
                e.printStackTrace()
                binding?.layoutSetPassword?.visibility = View.VISIBLE
                binding?.layoutProgress?.visibility = View.GONE
                // Shows the exception message under the password field, with a fixed fallback when
                // the message is null.
                binding?.tvPasswordError?.text = e.message ?: "set password error"
                binding?.layoutError?.visibility = View.VISIBLE
            }
        }
    }

    /** Complete: the waiting caller is told and the screen closes (ClickDispatcher3 kind 0). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onComplete(event: ClickCompleteEvent2) {
        // The Complete button is passed as the clicked view, so the dispatcher receives it as a
        // click on that button.
        ClickDispatcher3(this, 0).onClick(binding!!.btnComplete)
    }

    /**
     * Shows only the progress layout; any exception, including one from a null binding, is
     * swallowed.
     */
    fun showProgressView() {
        try {
            binding!!.layoutSetPassword.visibility = View.GONE
            binding!!.layoutProgress.visibility = View.VISIBLE
            binding!!.layoutHint.visibility = View.GONE
            binding!!.layoutCompleted.visibility = View.GONE
        } catch (e: Exception) {

        }

    }

    companion object {
        @JvmStatic
        fun showCompletedView(fragment: SetMasterPwdFragment) {
            try {
                fragment.binding!!.layoutSetPassword.visibility = View.GONE
                fragment.binding!!.layoutProgress.visibility = View.GONE
                fragment.binding!!.layoutHint.visibility = View.GONE
                fragment.binding!!.layoutCompleted.visibility = View.VISIBLE
            } catch (e: Exception) {

            }

        }

        const val DEFAULT_VALUE = 0
    }
}
