/*
 * Adds a new saved address or edits one for the current wallet and chain. A non-empty
 * "ADDRESS_KEY" extra starts edit mode: the stored entry is loaded from the database by wallet
 * address, chain type and address, the form is filled, and the delete button appears. Whenever the
 * address text changes, it is checked against the chain's address format, which enables or
 * disables the save button and shows or hides the error label. The scan button opens
 * ScanQrActivity through a launcher registered in setObserver, and onScanResult puts the scanned
 * text into the address field.
 */
package com.zendetor.gui.ui.setting.address_book

import android.app.Activity
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ParticleWallet.getWalletAddressWithTron
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import coil.load
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.walletconnect.ActivityNewAddressBinding
import com.walletconnect.AddressResultCallback
import com.walletconnect.AmountConverter
import com.walletconnect.NormalDialogFragment
import com.walletconnect.EditTextUtils
import kotlinx.coroutines.launch

class NewOrEditAddressActivity :
    BaseActivity<ActivityNewAddressBinding>(R.layout.pn_activity_new_address) {
    private var isEditMode = false
    /**
     * Stays null until the database lookup in initView finishes, and stays null if no stored entry
     * matches.
     */
    private var editingAddress: AddressInfo? = null

    /**
     * onScanClick reads this without a check, so setObserver must have run first; otherwise the
     * lateinit access throws.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    override fun initView() {
        // The icon, label and hint all come from the chain selected when the screen opens.
        val navUrl = ParticleNetwork.chainInfo.icon
        binding.ivIcon.load(navUrl)

        val symbol = ParticleNetwork.chainInfo.name
        binding.tvAddressInfo.text = getString(R.string.pn_address_information, symbol)
        binding.etAddress.hint = getString(R.string.pn_address_information_hint, symbol)
        val address = intent.getStringExtra("ADDRESS_KEY")
        if (!address.isNullOrEmpty()) {
            isEditMode = true
            binding.tvTitle.setText(R.string.pn_edit_address)
            binding.btnDelete.visibility = View.VISIBLE
            binding.etName.requestFocus()
            lifecycleScope.launch {
                // The lookup is keyed by the wallet address, with Tron handled by
                // getWalletAddressWithTron, together with the chain type. The same address saved
                // under another wallet or chain is not found.
                editingAddress = DBService.addressInfoDao.getAddressInfoByAddress(
                    ParticleNetwork.getWalletAddressWithTron(),
                    ParticleNetwork.chainInfo.chainType,
                    address
                )
                binding.etAddress.setText(address)

                // If no entry was found, the name is set from null and the field is left empty.
                binding.etName.setText(this@NewOrEditAddressActivity.editingAddress?.name)
                EditTextUtils.moveCursorToEnd(binding.etName)
            }
        } else {
            isEditMode = false
            binding.btnDelete.visibility = View.GONE
            binding.etAddress.requestFocus()
        }
        // Passing true sets the button state without touching the error label, so an empty new
        // form does not open with an error already showing.
        updateSaveButton(true)
    }

    override fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
        binding.btnDelete.setOnClickListener { onDeleteClick(it) }
        binding.ivScan.setOnClickListener { onScanClick(it) }
        binding.etAddress.addTextChangedListener {
            updateSaveButton()
        }
    }

    override fun setObserver() {
        launcherResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                AddressResultCallback(this)
            )
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onConfirmClick(v: View) {
        // Empty fields give empty strings rather than null.
        val address = EditTextUtils.textOrDefault(binding.etAddress, "")
        val addressName = EditTextUtils.textOrDefault(binding.etName, "")
        lifecycleScope.launch {
            saveAddress(this@NewOrEditAddressActivity, address, addressName)
        }
    }

    private fun onDeleteClick(v: View) {
        NormalDialogFragment().apply {
            title = ""
            message = this@NewOrEditAddressActivity.getString(R.string.pn_delete_confirm)
            listener = object : NormalDialogFragment.ActionListener {
                override fun onConfirm() {
                    this@NewOrEditAddressActivity.lifecycleScope.launch {
                        // The address from the loaded entry is preferred. If the lookup has not
                        // finished or found nothing, the launch extra is used instead, so delete
                        // still works.
                        DBService.addressInfoDao.deleteAddressInfoByAddress(
                            ParticleNetwork.getWalletAddressWithTron(),
                            ParticleNetwork.chainInfo.chainType,
                            editingAddress?.address
                                ?: intent.getStringExtra("ADDRESS_KEY").orEmpty(),
                        )
                        // finish runs only after the delete call returns, because it comes later
                        // in the same coroutine.
                        finish()
                    }
                }

                override fun cancel() {

                }
            }
        }.show(supportFragmentManager, "")
    }

    private fun onScanClick(v: View) {
        val intent = Intent(this, ScanQrActivity::class.java)
        launcherResult.launch(intent)
    }

    private fun updateSaveButton(initialized: Boolean = false) {
        val address = EditTextUtils.textOrDefault(binding.etAddress, "")
        // On an EVM chain that is not Tron, the stricter EVM format check applies. On Tron or any
        // non-EVM chain, the general isValidAddress check is used instead.
        val isAddressValid =
            if (!ParticleNetwork.isEvmChain() || ParticleNetwork.chainInfo.isTron()) {
                AmountConverter.isValidAddress(address)
            } else {
                AmountConverter.isEvmAddress(address)
            }
        binding.btnConfirm.isEnabled = isAddressValid
        // Text changes always pass false, so the error label tracks each edit.
        if (!initialized) {
            binding.tvError.visibility =
                if (isAddressValid) View.INVISIBLE else View.VISIBLE
        }
    }

    fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // If the scan returns no extra, the field is cleared and the cursor is placed at 0.
            val address = result.data?.getStringExtra("QR_SCAN_RESULT")
            binding.etAddress.apply {
                // setText fires the text listener from setListeners, so the scanned address is
                // checked and the button updated at once.
                setText(address.orEmpty())
                setSelection(address.orEmpty().length)
                setError(null)
            }
        }
    }

    companion object IntentBuilder {
        /**
         * A non-empty address opens the screen in edit mode for that entry; an empty one opens it
         * for adding.
         */
        fun createIntent(context: Context, address: String): Intent {
            return Intent(context, NewOrEditAddressActivity::class.java).apply {
                putExtra("ADDRESS_KEY", address)
            }
        }
    }
}
