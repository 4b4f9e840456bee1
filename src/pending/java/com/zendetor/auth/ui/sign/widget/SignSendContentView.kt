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
import com.walletconnect.b7
import com.walletconnect.bt3
import com.walletconnect.ck
import com.walletconnect.dm
import com.walletconnect.gf3
import com.walletconnect.i80
import com.walletconnect.lm
import com.walletconnect.n90
import com.walletconnect.q02
import com.walletconnect.zr3

class SignSendContentView : RelativeLayout {

    lateinit var binding: b7


    fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            zr3.ac_fragment_sign_send_content,
            this,
            true
        )

        // set chain icon
        with(binding) {
            val chain = ParticleNetwork.getChainInfo()
            val imageLoader = n90.j(c.context)
            val request = q02.a(c.context)
            request.c = chain.icon
            request.e(c)
            imageLoader.b(request.a())

            // set chain address
            val publicAddress = lm.a()?.currChainWallet?.publicAddress!!
            val address = ck.m(
                if (ParticleNetwork.getChainInfo().isTron) {
                    publicAddress.toTronBase58()
                } else publicAddress
            )
            o.text = address

            // set chain name
            val mainnet = ParticleNetwork.getChainInfo().isMainnet
            val fullname = ParticleNetwork.getChainInfo().fullname
            // Mainnet names drop " Mainnet", e.g. "X Mainnet" becomes "X"; other names stay whole.
            p.text = if (mainnet) fullname.replace(" Mainnet", "") else fullname

            // set animation
            val layoutTransition =
                LayoutTransition().apply {
                    setDuration(200)
                    // Appearing and change transitions animate over 200 ms; removed views vanish
                    // at once.
                    disableTransitionType(LayoutTransition.DISAPPEARING)
                }
            f.layoutTransition = layoutTransition


            // keyboard
            e.gridView.onItemClickListener = onItemClickListener


            q.setOnClickListener {
                dm.c(ParticleNetwork.context)
            }

            // copy public address
            o.setOnClickListener {
                // Read again at click time, so the copied value follows the chain and wallet
                // current then.
                val publicAddress = if (ParticleNetwork.getChainInfo().isTron) {
                    lm.a()?.currChainWallet?.publicAddress?.toTronBase58()
                } else {
                    lm.a()?.currChainWallet?.publicAddress
                }
                i80.a(publicAddress)
                ToastUtils.showShort(bt3.ac_copied_to_clipboard)
            }
        }
    }

    /**
     * Keypad positions 0 to 8 are digits 1 to 9, 10 is 0, 11 is backspace; 9 and anything above 11
     * do nothing.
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
                with(binding.k) {
                    // Caps the PIN at six digits; taps past six add nothing.
                    if (pinValues.size < 6) {
                        pinValues.add(pinValues.size, number)
                    }
                    refreshDots()
                    // Fires on every digit tap while six digits are held, not only on the sixth.
                    if (pinValues.size == 6) {
                        callback?.a(pinValues.joinToString(""))
                    }
                }
                binding.k.pinValues.joinToString("")

                binding.r.visibility = INVISIBLE
            } else { //点击其他按钮
                if (position == 11) { //点击退格键时
                    with(binding.k) {
                        // Backspace on an empty PIN changes nothing but still redraws.
                        if (pinValues.size > 0) pinValues.removeAt(pinValues.size - 1)
                        refreshDots()
                    }
                    binding.k.pinValues.joinToString("")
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
        binding.a.setOnClickListener(listener)
    }

    fun setBtSetPaymentPwdOnClickListener(listener: OnClickListener) {
        binding.b.setOnClickListener(listener)
    }

    fun setPasswordInputLayoutCallback(callback: gf3) {
        binding.k.setPasswordInputLayoutCallback(callback)
    }

    /**
     * Always shows the view and a and hides h; the flag only swaps d and b.
     */
    fun setLoadingState(loading: Boolean) {
        visibility = VISIBLE
        if (loading) {
            with(binding) {
                d.visibility = VISIBLE
                b.visibility = GONE
            }
        } else {
            with(binding) {
                d.visibility = GONE
                b.visibility = VISIBLE
            }
        }
        with(binding) {
            h.visibility = GONE
            a.visibility = VISIBLE
        }
    }

    fun setTransDetail(detail: TransDetail) {
        binding.apply {
            t.text = detail.title
            s.text = detail.content
        }
    }
}
