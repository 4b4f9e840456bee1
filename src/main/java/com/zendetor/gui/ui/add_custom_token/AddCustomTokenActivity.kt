/*
 * Lets the user add a custom token by typing its address, looking it up for the current chain, and
 * saving it for the wallet. Each edit of passwordEdit cancels any pending lookup and checks the
 * address format for an EVM or non-EVM chain. If the format is valid, a coroutine first rejects
 * addresses already in splTokenDao, then asks the chain API for the token. A found token is kept
 * in selectedToken, shown, and enables confirmButton. The view model's isToken flag drives both
 * the two-press confirm and the back behaviour. Saving writes an SplToken row and a TokenInfo row,
 * then finishes with RESULT_OK.
 */
package com.zendetor.gui.ui.add_custom_token

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.walletconnect.ActivityResultDelegate
import com.walletconnect.AmountConverter
import com.walletconnect.AmountFormatter
import com.walletconnect.EditTextUtils
import com.walletconnect.PasswordSetupBinding
import com.walletconnect.WalletAccount
import java.math.BigDecimal
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddCustomTokenActivity : BaseActivity<PasswordSetupBinding>(R.layout.pn_activity_add_custom_token) {

    /**
     * Bound to the layout in initView; its isToken flag is read and written by the confirm button
     * and handleBack, so the layout and both handlers share one state.
     */
    private val viewModel: WalletAccount by viewModels()

    /**
     * Only showTokens assigns this and nothing clears it; the save path reads it on the second
     * confirm press.
     */
    private var selectedToken: CustomTokenResult? = null

    /**
     * Handle to the current lookup coroutine, cancelled on every edit so a lookup for an older
     * address is stopped before it updates the form.
     */
    private var searchJob: Job? = null

    /**
     * Set the first time the keyboard is reported shown; until then a keyboard-hidden event runs
     * no validation, so an untouched field shows no error.
     */
    private var addressUserInput = false

    override fun initView() {
        binding.setAccount(viewModel)
        // Confirm stays disabled until showTokens finds a token for the typed address.
        binding.confirmButton.isEnabled = false
    }

    override fun setListeners() {
        // A keyboard height of 0 means the soft keyboard was hidden
        KeyboardUtils.registerSoftInputChangedListener(this, ActivityResultDelegate(this))

        binding.toolbar.setNavigationOnClickListener { handleBack() }
        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val address = EditTextUtils.textOrDefault(binding.passwordEdit, "")
                // Any edit invalidates the previous result, so confirm is disabled and the error
                // hidden before the new text is checked.
                disableConfirm()
                searchJob?.cancel()
                binding.errorText.visibility = View.INVISIBLE
                val valid: Boolean
                if (ParticleNetwork.isEvmChain()) {
                    valid = AmountConverter.isEvmAddress(address)
                    if (!valid) {
                        // Invalid input of 32 characters or fewer shows no error, so partial
                        // typing is not flagged; only longer invalid input is reported.
                        if (address.length > 32) {
                            showInvalidAddressError()
                        }
                        return
                    }
                    searchJob?.cancel()
                    // Running in lifecycleScope ties the lookup to the activity, so it is
                    // cancelled when the activity is destroyed.
                    searchJob = lifecycleScope.launch {
                        try {
                            val existing =
                                DBService.splTokenDao.getSplToken(
                                    ParticleNetwork.chainName,
                                    ParticleNetwork.chainId,
                                    address
                                )
                            // A token already saved for this chainName, chainId and address is
                            // reported as existing and is not looked up again.
                            if (existing != null) {
                                showAddressExistsError()
                                return@launch
                            }
                            val tokens = ParticleNetwork.evm
                                .getTokensByTokenAddresses(
                                    ParticleNetwork.getWalletAddress(),
                                    listOf(address)
                                ).result
                            // An empty result means the chain knows no token at this address;
                            // otherwise showTokens uses the first entry only.
                            when {
                                tokens.isNotEmpty() -> {
                                    showTokens(tokens)
                                }
                                else -> {
                                    showInvalidAddressError()
                                    disableConfirm()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Non-EVM chains follow the same steps, using isValidAddress and the solana
                    // API instead.
                    valid = AmountConverter.isValidAddress(address)
                    if (!valid) {
                        if (address.length > 32) {
                            showInvalidAddressError()
                        }
                        return
                    }
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch {
                        try {
                            val existing =
                                DBService.splTokenDao.getSplToken(
                                    ParticleNetwork.chainName,
                                    ParticleNetwork.chainId,
                                    address
                                )
                            if (existing != null) {
                                showAddressExistsError()
                                return@launch
                            }
                            val tokens = ParticleNetwork.solana
                                .getTokensByTokenAddresses(
                                    ParticleNetwork.getWalletAddress(),
                                    listOf(address)
                                ).result
                            when {
                                tokens.isNotEmpty() -> {
                                    showTokens(tokens)
                                }
                                else -> {
                                    showInvalidAddressError()
                                    disableConfirm()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.confirmButton.setOnClickListener {
            // Confirming takes two presses: the first only sets isToken (the confirm half shows), and the second saves
            // the token and closes the screen.
            if (viewModel.isToken.get() == true) {
                lifecycleScope.launch {
                    val token = selectedToken
                    // With no looked-up token, the second press closes with RESULT_OK and saves
                    // nothing.
                    if (token == null) {
                        setResult(RESULT_OK)
                        finish()
                        return@launch
                    }
                    val tokenObj =
                        with(token) {
                            // The SplToken row combines the current chain with the looked-up
                            // address, symbol, decimals, name and image.
                            SplToken(
                                ParticleNetwork.chainName,
                                ParticleNetwork.chainId,
                                address,
                                symbol,
                                decimals,
                                name,
                                image
                            )
                        }
                    DBService.splTokenDao.insert(tokenObj)

                    ParticleNetwork.getWalletAddress().let {
                        // Links the token to the current wallet address, storing the looked-up
                        // amount and the current time in milliseconds.
                        val tokenInfo =
                            TokenInfo(
                                it,
                                ParticleNetwork.chainName,
                                ParticleNetwork.chainId,
                                token.address,
                                token.symbol,
                                token.amount.toBigInteger(),
                                token.decimals,
                                1,
                                System.currentTimeMillis(),
                                BigDecimal.valueOf(10.0.pow(token.decimals.toDouble())).toBigInteger()
                            )
                        // Both inserts run in order inside the coroutine and finish before
                        // setResult and finish are called.
                        DBService.tokenInfoDao.insert(tokenInfo)
                    }
                    setResult(RESULT_OK)
                    finish()
                }
            } else {
                viewModel.isToken.set(true)
            }
        }
    }

    private fun disableConfirm() {
        binding.confirmButton.isEnabled = false
    }

    override fun onBackPressed() {
        // Hardware back follows the same two-step rule as the toolbar arrow.
        handleBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in setListeners so the window no longer reports keyboard
        // changes after destruction.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    private fun handleBack() {
        // Back first leaves the confirm step by clearing isToken; the screen only closes when
        // the flag is not set.
        if (viewModel.isToken.get() == true) {
            viewModel.isToken.set(false)
        } else {
            finish()
        }
    }

    private fun showInvalidAddressError() {
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = getString(R.string.pn_token_address_invalid_error)
        // Clears the symbol and decimals fields so no token details from an earlier lookup stay
        // next to the error.
        binding.hintEdit.setText("")
        binding.confirmEdit.setText("")
    }

    private fun showAddressExistsError() {
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = getString(R.string.pn_token_address_exists_error)
        // Same clearing as the invalid-address case, with the text for an address already saved on
        // this chain.
        binding.hintEdit.setText("")
        binding.confirmEdit.setText("")
    }

    private fun showTokens(tokens: List<CustomTokenResult>) {
        // Only the first result is shown and kept; any further entries are ignored.
        val token = tokens.first()
        selectedToken = token
        binding.hintEdit.setText(token.formatSymbol())
        binding.confirmEdit.setText(token.decimals.toString())

        binding.setTitle(token.image)
        binding.subtitleText.text = token.name
        // The footer passes the raw amount, the decimals and the symbol as a suffix to
        // formatAmount for display.
        binding.footerText.text =
            AmountFormatter.formatAmount(
                token.amount.toBigInteger(),
                token.decimals, "", " ${token.symbol}", 2
            )
        // Enabling confirm here is the only place it is turned on, so confirm works only after a
        // successful lookup.
        binding.confirmButton.isEnabled = true
    }

    /**
     * When symbol is empty, the first five characters of the address are used, for example
     * "0x1234abcd" becomes "0x123...".
     */
    private fun CustomTokenResult.formatSymbol() =
        if (TextUtils.isEmpty(symbol)) {
            "${address.substring(0, 5)}..."
        } else {
            symbol
        }

    /**
     * Reached through onSoftInputChanged, where a shown keyboard counts as focus gained and a
     * hidden keyboard as focus lost.
     */
    private fun onAddressFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            addressUserInput = true
        } else {
            if (!addressUserInput) return
            val address = EditTextUtils.textOrDefault(binding.passwordEdit, "")
            // An empty address gets its own error text and clears the symbol and decimals fields.
            if (TextUtils.isEmpty(address)) {
                binding.errorText.visibility = View.VISIBLE
                binding.errorText.text = getString(R.string.pn_token_address_empty_error)
                binding.hintEdit.setText("")
                binding.confirmEdit.setText("")
                return
            }
            // Only the format is checked here; unlike the text watcher, no lookup is started.
            if (ParticleNetwork.isEvmChain()) {
                if (!AmountConverter.isEvmAddress(address)) {
                    showInvalidAddressError()
                }
            } else {
                if (!AmountConverter.isValidAddress(address)) {
                    showInvalidAddressError()
                }
            }
        }
    }

    companion object {
        /** The soft keyboard's change, as ActivityResultDelegate passes it on. */
        @JvmStatic
        fun onSoftInputChanged(activity: AddCustomTokenActivity, height: Int) = activity.onAddressFocusChanged(height != 0)
    }
}
