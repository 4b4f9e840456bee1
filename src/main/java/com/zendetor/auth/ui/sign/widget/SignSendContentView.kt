/*
 * Sign-and-send confirmation panel. initView binds the layout, shows the current chain's icon and
 * name and the user's wallet address, and hooks the numeric keypad to onItemClickListener. Keypad
 * taps build the PIN in the inner PasswordInputLayout's pinValues and fire its callback with the
 * six-digit string once it is complete. The host supplies the button listeners, the PIN callback,
 * the transaction text and the loading state through the setter methods.
 */
package com.zendetor.auth.ui.sign.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.zendetor.auth.ui.sign.utils.TransDetail
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.utils.toTronBase58
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ClipboardUtils
import com.walletconnect.AuthCore
import com.walletconnect.PasswordInputCallback
import com.walletconnect.SessionStore
import com.walletconnect.SignSendContentBinding
import com.walletconnect.TextFormatter
import com.zendetor.auth.R

class SignSendContentView : RelativeLayout {

    lateinit var binding: SignSendContentBinding


    fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ac_fragment_sign_send_content,
            this,
            true
        )

        // set chain icon
        with(binding) {
            // Coil loads the icon asynchronously, so ivChainIcon stays empty until the request
            // completes.
            val chain = ParticleNetwork.getChainInfo()
            val imageLoader = Coil.imageLoader(ivChainIcon.context)
            val request = ImageRequest.Builder(ivChainIcon.context)
            request.data(chain.icon)
            request.target(ivChainIcon)
            imageLoader.enqueue(request.build())

            // set chain address
            val publicAddress = SessionStore.loadUserData()?.currChainWallet?.publicAddress!!
            val address = TextFormatter.formatDisplayAddress(
                if (ParticleNetwork.getChainInfo().isTron()) {
                    publicAddress.toTronBase58()
                } else publicAddress
            )
            tvAddress.text = address

            // set chain name
            val mainnet = ParticleNetwork.getChainInfo().isMainnet
            val fullname = ParticleNetwork.getChainInfo().fullname
            // Example: a mainnet named "Ethereum Mainnet" is shown as "Ethereum", while a testnet
            // keeps its full name.
            tvChainName.text = if (mainnet) fullname.replace(" Mainnet", "") else fullname

            // set animation
            val layoutTransition =
                LayoutTransition().apply {
                    setDuration(200)
                    disableTransitionType(LayoutTransition.DISAPPEARING)
                }
            llAllContent.layoutTransition = layoutTransition


            // keyboard
            keyBoardView.gridView.onItemClickListener = onItemClickListener


            tvForgetPassword.setOnClickListener {
                // Uses ParticleNetwork.context rather than this view's context, so no Activity
                // cast happens and no screen is finished here.
                AuthCore.openSecuritySettings(ParticleNetwork.context)
            }

            // copy public address
            tvAddress.setOnClickListener {
                // The address is read again on each tap, and the full address is copied rather
                // than the formatted text in tvAddress. Safe calls make a missing wallet give null
                // here instead of throwing.
                val publicAddress = if (ParticleNetwork.getChainInfo().isTron()) {
                    SessionStore.loadUserData()?.currChainWallet?.publicAddress?.toTronBase58()
                } else {
                    SessionStore.loadUserData()?.currChainWallet?.publicAddress
                }
                ClipboardUtils.copyText(publicAddress)
                ToastUtils.showShort(R.string.ac_copied_to_clipboard)
            }
        }
    }

    /**
     * Maps keypad grid positions: 0–8 are digits 1–9, 9 is ignored, 10 is 0, 11 is backspace, and
     * higher positions do nothing. Example: position 4 appends "5", and position 10 appends "0".
     */
    val onItemClickListener: AdapterView.OnItemClickListener =
        AdapterView.OnItemClickListener { _, _, position, _ ->
            if (position < 11 && position != 9) { //点击0~9按钮
                var number: String? = ""
                number = if (position == 10) {
                    "0"
                } else {
                    (position + 1).toString()
                }

                // refresh dots
                with(binding.passwordInputLayout) {
                    // Taps past six digits are dropped, but the dots are still redrawn and the
                    // error is still hidden.
                    val added = pinValues.size < 6
                    if (added) {
                        pinValues.add(pinValues.size, number)
                    }
                    refreshDots()
                    // Fires only on the tap that adds the sixth digit.
                    if (added && pinValues.size == 6) {
                        callback?.onInputFinished(pinValues.joinToString(""))
                    }
                }
                binding.passwordInputLayout.pinValues.joinToString("")

                // Any digit tap clears a previously shown input error.
                binding.tvPasswordInputError.visibility = INVISIBLE
            } else { //点击其他按钮
                if (position == 11) { //点击退格键时
                    with(binding.passwordInputLayout) {
                        // Backspace on an empty PIN only redraws, and unlike a digit tap it leaves
                        // the error text as it is.
                        if (pinValues.size > 0) pinValues.removeAt(pinValues.size - 1)
                        refreshDots()
                    }
                    binding.passwordInputLayout.pinValues.joinToString("")
                }
            }
        }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun setBtConfirmClickListener(listener: OnClickListener) {
        binding.btConfirm.setOnClickListener(listener)
    }

    fun setBtSetPaymentPwdOnClickListener(listener: OnClickListener) {
        binding.btSetPaymentPwd.setOnClickListener(listener)
    }

    /**
     * Forwards to the inner PasswordInputLayout, whose callback the keypad handler above calls
     * with the joined six digits.
     */
    fun setPasswordInputLayoutCallback(callback: PasswordInputCallback) {
        binding.passwordInputLayout.setPasswordInputLayoutCallback(callback)
    }

    /**
     * Always makes the panel visible, shows btConfirm and hides tvFacePayTip. Example: true shows
     * ivFaceId and hides btSetPaymentPwd, and false does the reverse.
     */
    fun setLoadingState(loading: Boolean) {
        visibility = VISIBLE
        if (loading) {
            with(binding) {
                ivFaceId.visibility = VISIBLE
                btSetPaymentPwd.visibility = GONE
            }
        } else {
            with(binding) {
                ivFaceId.visibility = GONE
                btSetPaymentPwd.visibility = VISIBLE
            }
        }
        with(binding) {
            tvFacePayTip.visibility = GONE
            btConfirm.visibility = VISIBLE
        }
    }

    fun setTransDetail(detail: TransDetail) {
        binding.apply {
            tvSignTitle.text = detail.title
            tvSignContent.text = detail.content
        }
    }
}
