package com.zendetor.gui.ui.send.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.base.ParticleNetwork.getFiatCoin
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.utils.Constants
import com.walletconnect.az5
import com.walletconnect.ck
import com.walletconnect.hu3
import com.walletconnect.ii3
import com.walletconnect.p66
import com.walletconnect.qq5
import com.walletconnect.qz5
import com.walletconnect.s3
import com.walletconnect.tw4
import com.walletconnect.u16
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.vs5
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WalletSolSendFragment : BaseFragment<qz5>(R.layout.pn_fragment_wallet_sol_send) {

    private val viewModel: u16 by activityViewModels()
    private var sendParams: WalletSendParams? = null
    lateinit var token: String
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    private var presetAmount: BigInteger = BigInteger.valueOf(0)
    private var recentAddressItem: az5? = null

    private var addressCheckJob: Job? = null

    private var tokenRates: TokenInfoJoinSplTokenRates? = null

    override fun initView() {
        sendParams = viewModel.c
        sendParams?.run {
            if (!TextUtils.isEmpty(toAddress)) {
                binding.b.setText(toAddress)
            }
            // A null or empty tokenAddress falls back to the native token.
            val tokenAddressValue = if (!TextUtils.isEmpty(tokenAddress)) {
                tokenAddress!!
            } else {
                Constants.NATIVE
            }
            // Assigned before viewModel.a for the same reason: the rates observer formats the Max
            // label from token.
            token = tokenAddressValue
            viewModel.a(tokenAddressValue)
            // Only a positive toAmount becomes the preset. Zero leaves presetAmount at 0, so
            // nothing is prefilled.
            if (toAmount.toDouble() > 0) {
                presetAmount = toAmount
            }
        }
        // Without send params, the native token is used.
        if (sendParams == null) {
            token = Constants.NATIVE
            viewModel.a(token)
        }
        viewModel.getRates()
        binding.h.text = "\u2248" + ParticleNetwork.fiatCoin.symbol + "0 "
    }

    override fun onResume() {
        super.onResume()
        // Only an empty address field offers the most recent address.
        if (TextUtils.isEmpty(binding.b.text.toString().trim())) {
            binding.k.visibility = View.INVISIBLE
            lifecycleScope.launch {
                recentAddressItem = viewModel.getRecentAddress()
                recentAddressItem?.let { recent ->
                    binding.m.text = recent.b
                    binding.m.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setListeners() {

        binding.j.setNavigationOnClickListener {
            requireActivity().finish()
        }

        vs5.a(binding.e) {
            launcherResult.launch(Intent(requireActivity(), ScanQrActivity::class.java))
        }

        vs5.a(binding.a) {
            var error = false
            val amountStr = ck.c(binding.c)
            val toAddress = binding.b.text.toString().trim()

            if (toAddress.isEmpty()) {
                error = true
                binding.b.requestFocus()
                binding.b.error = getString(R.string.pn_address_is_empty)
            } else if(!ii3.e(toAddress)) {
                error = true
                binding.b.requestFocus()
                binding.b.error = getString(R.string.pn_address_incorrect)
            } else if (ParticleNetwork.getWalletAddress().uppercase(Locale.ROOT).equals(toAddress.uppercase(Locale.ROOT))) {
                error = true
                binding.b.requestFocus()
                binding.b.error = getString(R.string.pn_trade_failed)
            } else if (amountStr.isEmpty() || amountStr.toDouble() <= 0.0) {
                error = true
                binding.c.requestFocus()
                binding.c.error = getString(R.string.pn_amount_empty)
            } else {
                // When no rates have arrived yet, tokenRates is null, the balance check is skipped
                // and the send goes ahead.
                tokenRates?.let { rates ->
                    val amount = amountStr.toDouble()
                    // Scales the typed amount to base units with 10^decimals. For example, 1.5
                    // with 9 decimals gives 1500000000. toBigInteger drops any fraction before
                    // comparing with tokenInfo.amount, which is also in base units.
                    val amountBigDecimal =
                        BigDecimal.valueOf(amount * 10.0.pow(rates.tokenInfo.decimals.toDouble()))

                    val amountBigInteger = amountBigDecimal.toBigInteger()
                    if (amountBigInteger > rates.tokenInfo.amount) {
                        error = true
                        binding.c.requestFocus()
                        binding.c.error = getString(R.string.pn_amount_insufficient)
                    }
                }
            }

            if(!error) {
                // The button is blocked and its text hidden while binding.i is shown, which
                // prevents a second transfer. resetSendButton restores it only after the result
                // screen is launched.
                binding.i.visibility = View.VISIBLE
                binding.a.textScaleX = 0f
                binding.a.isClickable = false
                val amount = amountStr.toDouble()
                lifecycleScope.launch {
                    val signature = viewModel.walletSolTransfer(toAddress, amount)
                    launchSendResultFragment(
                        requireActivity(),
                        requireParentFragment().parentFragmentManager,
                        viewModel.c?.copy(transactionHash = signature)
                    )
                    resetSendButton()
                }
            }
        }

        vs5.a(binding.g) {
            launcherResult.launch(
                WalletChoiceTokensActivity.createIntent(
                    ParticleNetwork.context,
                    true
                )
            )
        }

        vs5.a(binding.n) {
            tokenRates?.let { rates ->
                try {
                    // A zero balance leaves the amount field untouched.
                    if(rates.tokenInfo.amount.toLong() != 0L) {
                        binding.c.setText(
                            qq5.e(
                                rates.tokenInfo.amount,
                                rates.tokenInfo.decimals,
                                "",
                                "",
                                9
                            ).replace(",", "")
                        )
                        binding.c.setSelection(binding.c.text.length)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                tokenRates?.let { rates ->
                    val amountStr = ck.c(binding.c)
                    if (TextUtils.isEmpty(amountStr)) {
                        binding.h.text = ""
                    } else {
                        if (amountStr == ".") {
                            binding.c.setText("0.")
                            binding.c.setSelection(binding.c.text.length)
                            return
                        }
                        val amount = amountStr.toDouble()
                        if (amount != 0.0) {
                            // Multiplies in BigDecimal to get base units for formatFiatValue. For
                            // example, 0.25 with 6 decimals gives 250000.
                            val amountBigDecimal = BigDecimal.valueOf(
                                10.0.pow(rates.tokenInfo.decimals.toDouble())
                            ).multiply(BigDecimal.valueOf(amount))
                            binding.h.text =
                                formatFiatValue(rates, amountBigDecimal.toDouble())
                        } else {
                            binding.h.text = ""
                        }
                    }
                }
            }
        })

        binding.b.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val address = binding.b.text.toString().trim()
                hideRecent()
                if (ii3.e(address)) {
                    // Cancels the lookup for earlier text so a late result cannot change binding.k
                    // after a newer address was typed.
                    addressCheckJob?.cancel()
                    addressCheckJob = lifecycleScope.launch {
                        val addressInfo = DBService.addressInfoDao.getAddressInfoByAddress(
                            ParticleNetwork.getWalletAddress(),
                            ParticleNetwork.getChainInfo().chainType,
                            address
                        )
                        // Addresses not yet stored for this wallet and chain show binding.k. Known
                        // or invalid ones hide it.
                        if (addressInfo == null) {
                            binding.k.visibility = View.VISIBLE
                        } else {
                            hideClickToAdd()
                        }
                    }
                } else {
                    hideClickToAdd()
                }
            }
        })

        vs5.a(binding.d) {
            launcherResult.launch(
                AddressBookActivity.createIntent(
                    requireActivity(),
                    true
                )
            )
        }

        vs5.a(binding.m) {
            // A null recentAddressItem sets the field to empty.
            binding.b.setText(recentAddressItem?.b)
            p66.g(binding.b)
            hideRecent()
        }

        vs5.a(binding.k) {
            val dialogFragment = s3.a.a(
                p66.a(binding.b, "")
            )
            dialogFragment.M = { address: String ->
                binding.b.setText(address)
                p66.g(binding.b)
                hideClickToAdd()
            }
            dialogFragment.show(childFragmentManager, "")
        }
    }

    private fun hideRecent() {
        binding.m.visibility = View.INVISIBLE
    }

    private fun hideClickToAdd() {
        binding.k.visibility = View.INVISIBLE
    }

    private fun resetSendButton() {
        binding.i.visibility = View.INVISIBLE
        binding.a.textScaleX = 1f
        binding.a.isClickable = true
    }

    private fun formatFiatValue(rates: TokenInfoJoinSplTokenRates, amount: Double): String {
        val rate = rates.rate?.toDouble() ?: 0.0
        // The amount arrives in base units. Any fraction is truncated, and a missing rate prices
        // at 0.0.
        val amountBigInteger = BigDecimal.valueOf(amount).toBigInteger()
        val fiatCoin = ParticleNetwork.fiatCoin
        return qq5.a(
            rate,
            amountBigInteger,
            rates.tokenInfo.decimals,
            "\u2248",
            " " + fiatCoin.symbol
        )
    }

    private fun formatMaxText(token: String, rates: TokenInfoJoinSplTokenRates): String {
        // The native token takes its symbol from hu3.b. Other tokens use rates.symbol, and a null
        // symbol shows as empty.
        val fromSymbol =
            if (token == Constants.NATIVE) hu3.b(ParticleNetwork) else rates.symbol
        return qq5.e(
            rates.tokenInfo.amount,
            rates.tokenInfo.decimals,
            ParticleNetwork.context.getString(R.string.pn_send_max) + "(",
            " " + (fromSymbol ?: "") + ")",
            9
        )
    }

    override fun setObserver() {
        // One launcher serves the QR scanner, the token picker and the address book. Results are
        // told apart by resultCode, and RESULT_OK carries the scan text.
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // 200: a token was chosen, 201: an address book entry was chosen
            if (result.resultCode == Activity.RESULT_OK) {
                val scanResult = result.data?.getStringExtra("QR_SCAN_RESULT") ?: ""
                binding.b.setText(scanResult)
                binding.b.setSelection(scanResult.length)
                binding.b.error = null
            } else if (result.resultCode == 200) {
                val searchItem =
                    result.data?.getStringExtra("SEARCH_ITEM_RESULT")
                // A missing extra keeps the current token.
                if (searchItem != null) {
                    // token must change before viewModel.a, because the rates observer reads token
                    // for the Max label.
                    token = searchItem
                    viewModel.a(searchItem)
                }
            } else if (result.resultCode == 201) {
                val addressBookItem =
                    result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                binding.b.setText(addressBookItem)
                binding.b.setSelection(addressBookItem.length)
                binding.b.error = null
            }
        }

        viewModel.a.observe(this) { rates ->
            binding.c.setText("")
            tokenRates = rates
            tw4.b(rates, binding.f)
            binding.a(tw4.d(rates))
            binding.n.text = formatMaxText(token, rates)

            // presetAmount is in base units, so it is divided by 10^decimals for display. For
            // example, 2500000000 with 9 decimals shows 2.5. This runs on every rates emission, so
            // it refills the field that was just cleared.
            val amountBigDecimal = BigDecimal.valueOf(presetAmount.toDouble())
                .divide(BigDecimal(10.0.pow(rates.tokenInfo.decimals.toDouble())))
            if (amountBigDecimal > BigDecimal.valueOf(0)) {
                binding.c.setText(amountBigDecimal.toDouble().toString())
            }
        }

        viewModel.b.observe(this) { name ->
            binding.l.text = name
        }
    }

}
