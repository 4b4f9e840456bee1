/*
 * Dispatches a click to a screen action chosen by kind, casting target to the screen type paired
 * with that kind. Kind 0 opens the in-app browser at the configured ranking URL. Kind 1 checks a
 * restore password and submits it. Kinds 2 and 3 forward to static handlers on their fragments.
 * Any other kind lowers the gas limit field by one. Each kind must be paired with a target of the
 * matching type, or the cast throws ClassCastException.
 */
package com.walletconnect

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.pridadex.ui.main.team.TeamFragment
import com.pridadex.ui.web.AviveJSBrowserActivity
import com.zendetor.auth.ui.masterpwd.fragment.RestoreMasterPwdFragment
import com.zendetor.gui.ui.login.LoginOptFragment
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import kotlinx.coroutines.launch
import com.meta.avive.R

class ClickHandler4(
    @JvmField val target: View.OnCreateContextMenuListener,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val type: Int = this.kind
        var s: String? = null
        val source: View.OnCreateContextMenuListener = this.target
        when (type) {
            0 -> {
                source as TeamFragment
                val i2 = TeamFragment.DEFAULT_TYPE
                val it: FragmentActivity? = source.activity
                if (it != null) {
                    val rankingUrl = AirdropConfigStore.config?.rankingUrl
                    if (rankingUrl != null) {
                        s = rankingUrl
                    }
                    // s stays null when the config or its ranking URL is missing, so launch then
                    // receives null.
                    AviveJSBrowserActivity.launch(it, s)
                }
            }

            1 -> {
                source as RestoreMasterPwdFragment
                val interval = RestoreMasterPwdFragment.DEFAULT_VALUE
                val trim: String = (source.binding!! as FragmentRestorePwdBinding).etPassword.text
                    .toString()
                // Passwords shorter than six characters only show the error text; the keyboard
                // stays open and no restore starts.
                if (trim.length < 6) {
                    (source.binding!! as FragmentRestorePwdBinding).tvError.text =
                        source.getString(R.string.ac_pwd_wrong)
                    return
                }
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view)
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                source.lifecycleScope.launch {
                    RestorePwdCoroutine(source, trim).run()
                }
            }

            2 -> LoginOptFragment.onImTokenClick(source as LoginOptFragment, view)
            3 -> WalletConnectTabFragment.onMobileTabClicked(source as WalletConnectTabFragment, view)
            else -> {
                source as GasEstimateDialog
                val i3 = GasEstimateDialog.EDIT_MODE_NONE
                val c: EditText = source.binding.etLimit
                // For text "21000.4", ceil gives 21001 and subtracting one writes "21000". Text
                // that is not a number makes parseDouble throw NumberFormatException.
                val ceil: Double = Math.ceil(
                    java.lang.Double.parseDouble(EditTextUtils.textOrDefault(c, "0"))
                ) - 1
                source.binding.etLimit.setText(ceil.toInt().toString())
            }
        }
    }
}
