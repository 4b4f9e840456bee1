/*
 * Drives a send screen for one chain: it checks a destination address and an amount, converts the
 * amount to the token's smallest units and starts the transfer. initView reads the send parameters
 * from the activity-scoped SendViewModel, picks a token and requests rates. The tokenInfo observer
 * then stores tokenRates, which the balance check, the Max button and the fiat preview all read,
 * and it refills any preset amount. Results from the scanner, the token picker and the address
 * book all return through one launcher and are told apart by result code. token must be set before
 * selectToken, and launcherResult must be assigned before any button that launches it is tapped.
 */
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
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.utils.Constants
import com.walletconnect.AmountConverter
import com.walletconnect.AmountFormatter
import com.walletconnect.DataBindingBase3
import com.walletconnect.EditTextUtils
import com.walletconnect.NewAddressDialogFragment
import com.walletconnect.RecentAddress
import com.walletconnect.SendViewModel
import com.walletconnect.TokenDisplay
import com.walletconnect.getChainNameVersion
import com.walletconnect.throttleClick
import com.walletconnect.trimmedText
import com.walletconnect.walletSolSendCoroutine
import com.zendetor.auth.ui.base.fragment.BaseFragment
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WalletSolSendFragment : BaseFragment<DataBindingBase3>(R.layout.pn_fragment_wallet_sol_send) {

    /**
     * Scoped to the host activity, so this fragment reads sendParams and token data from the same
     * instance the activity holds.
     */
    val viewModel: SendViewModel by activityViewModels()
    private var sendParams: WalletSendParams? = null
    /**
     * Either a token address or Constants.NATIVE. It is compared against picker results and passed
     * to formatMaxText.
     */
    lateinit var token: String
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * A preset amount in the token's smallest units. The tokenInfo observer turns it into decimal
     * text, and zero means no preset.
     */
    private var presetAmount: BigInteger = BigInteger.valueOf(0)
    private var recentAddressItem: RecentAddress? = null

    /**
     * The pending database lookup for the address currently typed, kept so a newer edit can cancel
     * it.
     */
    private var addressCheckJob: Job? = null

    /**
     * The last value emitted by viewModel.tokenInfo. It is null until the first emission, and
     * every amount calculation in this class is skipped while it is null.
     */
    private var tokenRates: TokenInfoJoinSplTokenRates? = null

    override fun initView() {
        sendParams = viewModel.sendParams
        sendParams?.run {
            if (!TextUtils.isEmpty(toAddress)) {
                binding.etAddress.setText(toAddress)
            }
            // A null or empty tokenAddress falls back to the native token.
            val tokenAddressValue = if (!TextUtils.isEmpty(tokenAddress)) {
                tokenAddress!!
            } else {
                Constants.NATIVE
            }
            // Assigned before viewModel.selectToken for the same reason: the rates observer formats
            // the Max label from token.
            token = tokenAddressValue
            viewModel.selectToken(tokenAddressValue)
            // Only a positive amount becomes the preset, so zero leaves the amount field empty.
            if (toAmount.toDouble() > 0) {
                presetAmount = toAmount
            }
        }
        // Without send parameters the screen starts on the native token.
        if (sendParams == null) {
            token = Constants.NATIVE
            viewModel.selectToken(token)
        }
        viewModel.getRates()
        // A zero fiat placeholder is shown until the user types an amount.
        binding.sendCoinUsd.text = "\u2248" + ParticleNetwork.fiatCoin.symbol + "0 "
    }

    override fun onResume() {
        super.onResume()
        // The recent-address suggestion is offered only while the address field is empty.
        if (TextUtils.isEmpty(binding.etAddress.text.toString().trim())) {
            binding.tvClickToAdd.visibility = View.INVISIBLE
            lifecycleScope.launch {
                recentAddressItem = viewModel.getRecentAddress()
                recentAddressItem?.let { recent ->
                    binding.tvRecent.text = recent.address
                    binding.tvRecent.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setListeners() {

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        binding.ivScan.throttleClick {
            launcherResult.launch(Intent(requireActivity(), ScanQrActivity::class.java))
        }

        // The checks run in order and stop at the first failure, so at most one field shows an
        // error per tap.
        binding.btSend.throttleClick {
            var error = false
            val amountStr = binding.etSendAmount.trimmedText()
            val toAddress = binding.etAddress.text.toString().trim()

            if (toAddress.isEmpty()) {
                error = true
                binding.etAddress.requestFocus()
                binding.etAddress.error = getString(R.string.pn_address_is_empty)
            } else if(!AmountConverter.isValidAddress(toAddress)) {
                error = true
                binding.etAddress.requestFocus()
                binding.etAddress.error = getString(R.string.pn_address_incorrect)
            } else if (ParticleNetwork.getWalletAddress().uppercase(Locale.ROOT).equals(toAddress.uppercase(Locale.ROOT))) {
                error = true
                binding.etAddress.requestFocus()
                binding.etAddress.error = getString(R.string.pn_trade_failed)
            } else if (amountStr.isEmpty() || amountStr.toDouble() <= 0.0) {
                error = true
                binding.etSendAmount.requestFocus()
                binding.etSendAmount.error = getString(R.string.pn_amount_empty)
            } else {
                tokenRates?.let { rates ->
                    val amount = amountStr.toDouble()
                    // For example, "1.5" with 9 decimals gives 1.5 × 10^9 = 1500000000 units,
                    // which is then compared with the balance in tokenInfo.amount.
                    val amountBigDecimal =
                        BigDecimal.valueOf(amount * 10.0.pow(rates.tokenInfo.decimals.toDouble()))

                    val amountBigInteger = amountBigDecimal.toBigInteger()
                    if (amountBigInteger > rates.tokenInfo.amount) {
                        error = true
                        binding.etSendAmount.requestFocus()
                        binding.etSendAmount.error = getString(R.string.pn_amount_insufficient)
                    }
                }
            }

            if(!error) {
                // The button is blocked and its text hidden while binding.skLoading is shown, which
                // prevents a second transfer. resetSendButton restores it only after the result
                // screen is launched.
                binding.skLoading.visibility = View.VISIBLE
                binding.btSend.textScaleX = 0f
                binding.btSend.isClickable = false
                val amount = amountStr.toDouble()
                // Running the transfer in lifecycleScope ties it to this fragment's lifecycle.
                lifecycleScope.launch(block = walletSolSendCoroutine(toAddress, amount))
            }
        }

        binding.rlToken.throttleClick {
            launcherResult.launch(
                WalletChoiceTokensActivity.createIntent(
                    ParticleNetwork.context,
                    true
                )
            )
        }

        // Fills the amount field with the whole balance, converted from smallest units to decimal
        // text.
        binding.tvSendCoinMax.throttleClick {
            tokenRates?.let { rates ->
                try {
                    // A zero balance leaves the field untouched.
                    if(rates.tokenInfo.amount.toLong() != 0L) {
                        binding.etSendAmount.setText(
                            AmountFormatter.formatAmount(
                                rates.tokenInfo.amount,
                                rates.tokenInfo.decimals,
                                "",
                                "",
                                9
                            ).replace(",", "")
                        )
                        binding.etSendAmount.setSelection(binding.etSendAmount.text.length)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.etSendAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Recomputes the fiat preview on every edit of the amount field.
            override fun afterTextChanged(s: Editable?) {
                tokenRates?.let { rates ->
                    val amountStr = binding.etSendAmount.trimmedText()
                    if (TextUtils.isEmpty(amountStr)) {
                        binding.sendCoinUsd.text = ""
                    } else {
                        if (amountStr == ".") {
                            binding.etSendAmount.setText("0.")
                            binding.etSendAmount.setSelection(binding.etSendAmount.text.length)
                            return
                        }
                        val amount = amountStr.toDouble()
                        if (amount != 0.0) {
                            // For example, 2 with 6 decimals gives 2000000 units. formatFiatValue
                            // then applies the rate to that figure.
                            val amountBigDecimal = BigDecimal.valueOf(
                                10.0.pow(rates.tokenInfo.decimals.toDouble())
                            ).multiply(BigDecimal.valueOf(amount))
                            binding.sendCoinUsd.text =
                                formatFiatValue(rates, amountBigDecimal.toDouble())
                        } else {
                            binding.sendCoinUsd.text = ""
                        }
                    }
                }
            }
        })

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the recent suggestion, and only a valid address triggers the
                // address book lookup.
                val address = binding.etAddress.text.toString().trim()
                hideRecent()
                if (AmountConverter.isValidAddress(address)) {
                    // Cancels the lookup for earlier text so a late result cannot change binding.tvClickToAdd
                    // after a newer address was typed.
                    addressCheckJob?.cancel()
                    addressCheckJob = lifecycleScope.launch {
                        val addressInfo = DBService.addressInfoDao.getAddressInfoByAddress(
                            ParticleNetwork.getWalletAddress(),
                            ParticleNetwork.getChainInfo().chainType,
                            address
                        )
                        // Addresses not yet stored for this wallet and chain show binding.tvClickToAdd. Known
                        // or invalid ones hide it.
                        if (addressInfo == null) {
                            binding.tvClickToAdd.visibility = View.VISIBLE
                        } else {
                            hideClickToAdd()
                        }
                    }
                } else {
                    addressCheckJob?.cancel()
                    hideClickToAdd()
                }
            }
        })

        binding.ivAddressBook.throttleClick {
            launcherResult.launch(
                AddressBookActivity.createIntent(
                    requireActivity(),
                    true
                )
            )
        }

        // Copies the suggested address into the field, which fires the address watcher again.
        binding.tvRecent.throttleClick {
            binding.etAddress.setText(recentAddressItem?.address)
            EditTextUtils.moveCursorToEnd(binding.etAddress)
            hideRecent()
        }

        // Opens a dialog prefilled with the typed address. On confirm, the dialog's address is
        // written back and the add prompt is hidden.
        binding.tvClickToAdd.throttleClick {
            val dialogFragment = NewAddressDialogFragment.newInstance(
                EditTextUtils.textOrDefault(binding.etAddress, "")
            )
            dialogFragment.listener = object : NewAddressDialogFragment.OnConfirmListener {
                override fun onConfirm() {
                    binding.etAddress.setText(dialogFragment.address)
                    EditTextUtils.moveCursorToEnd(binding.etAddress)
                    hideClickToAdd()
                }
            }
            dialogFragment.show(childFragmentManager, "")
        }
    }

    private fun hideRecent() {
        binding.tvRecent.visibility = View.INVISIBLE
    }

    private fun hideClickToAdd() {
        binding.tvClickToAdd.visibility = View.INVISIBLE
    }

    /**
     * The only code in this class that makes the send button usable again after a tap.
     */
    fun resetSendButton() {
        binding.skLoading.visibility = View.INVISIBLE
        binding.btSend.textScaleX = 1f
        binding.btSend.isClickable = true
    }

    /**
     * Takes an amount in smallest units as a Double and formats it as an approximate fiat value
     * with the current fiat symbol.
     */
    private fun formatFiatValue(rates: TokenInfoJoinSplTokenRates, amount: Double): String {
        // A missing rate becomes 0.0 rather than failing.
        val rate = rates.rate?.toDouble() ?: 0.0
        // Any fraction below one smallest unit is dropped here.
        val amountBigInteger = BigDecimal.valueOf(amount).toBigInteger()
        val fiatCoin = ParticleNetwork.fiatCoin
        return AmountFormatter.formatWithRate(
            rate,
            amountBigInteger,
            rates.tokenInfo.decimals,
            "\u2248",
            " " + fiatCoin.symbol
        )
    }

    /**
     * Builds the Max label from the string resource pn_send_max, followed by the balance and the
     * symbol in parentheses.
     */
    private fun formatMaxText(token: String, rates: TokenInfoJoinSplTokenRates): String {
        // The native token takes its symbol from getChainNameVersion. Other tokens use rates.symbol, and a null
        // symbol shows as empty.
        val fromSymbol =
            if (token == Constants.NATIVE) ParticleNetwork.getChainNameVersion() else rates.symbol
        return AmountFormatter.formatAmount(
            rates.tokenInfo.amount,
            rates.tokenInfo.decimals,
            ParticleNetwork.context.getString(R.string.pn_send_max) + "(",
            " " + (fromSymbol ?: "") + ")",
            9
        )
    }

    override fun setObserver() {
        // A single launcher serves the scanner, the token picker and the address book, and each
        // result code picks one field to update.
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // 200: a token was chosen, 201: an address book entry was chosen
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra becomes an empty string, which clears the address field. The old
                // error is removed in either case.
                val scanResult = result.data?.getStringExtra("QR_SCAN_RESULT") ?: ""
                binding.etAddress.setText(scanResult)
                binding.etAddress.setSelection(scanResult.length)
                binding.etAddress.error = null
            } else if (result.resultCode == 200) {
                val searchItem =
                    result.data?.getStringExtra("SEARCH_ITEM_RESULT")
                if (searchItem != null) {
                    // token must change before viewModel.selectToken, because the rates observer
                    // reads token for the Max label.
                    if (searchItem != token) {
                        // A preset belongs to one token's units, so it is dropped when a different
                        // token is picked.
                        presetAmount = BigInteger.valueOf(0)
                    }
                    token = searchItem
                    viewModel.selectToken(searchItem)
                }
            } else if (result.resultCode == 201) {
                val addressBookItem =
                    result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                binding.etAddress.setText(addressBookItem)
                binding.etAddress.setSelection(addressBookItem.length)
                binding.etAddress.error = null
            }
        }

        // Each new token's rates clear the amount field first. The watcher runs with the previous
        // tokenRates, which clears the fiat preview before the new rates are stored.
        viewModel.tokenInfo.observe(this) { rates ->
            binding.etSendAmount.setText("")
            tokenRates = rates
            TokenDisplay.loadTokenLogo(rates, binding.ivToken)
            binding.setUsdAmount(TokenDisplay.tokenDisplayName(rates))
            binding.tvSendCoinMax.text = formatMaxText(token, rates)

            // For example, a preset of 1500000000 with 9 decimals becomes 1.500000000, which
            // stripTrailingZeros reduces to "1.5".
            val amountBigDecimal = BigDecimal(presetAmount)
                .movePointLeft(rates.tokenInfo.decimals.toInt())
            if (amountBigDecimal > BigDecimal.valueOf(0)) {
                binding.etSendAmount.setText(amountBigDecimal.stripTrailingZeros().toPlainString())
            }
        }

        // Shows whatever text the view model publishes for the fiat rate.
        viewModel.fiatRate.observe(this) { name ->
            binding.tvFreeUsd.text = name
        }
    }

}
