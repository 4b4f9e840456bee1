/*
 * Runs master password recovery for the restore fragment. After a short delay it swaps the confirm
 * view for a loading view, calls AuthCore.recover with the password, then shows the confirm view
 * again. A true result calls the registered success callback and finishes the activity. A false
 * result or an exception puts a message in the error text view.
 */
package com.walletconnect

import android.view.View
import com.zendetor.auth.R
import com.zendetor.auth.ui.masterpwd.fragment.RestoreMasterPwdFragment
import kotlinx.coroutines.delay

class RestorePwdCoroutine(
    private val fragment: RestoreMasterPwdFragment,
    private val password: String
) {

    suspend fun run() {
        delay(100)
        fragment.binding!!.confirmView.visibility = View.INVISIBLE
        fragment.binding!!.loadingView.visibility = View.VISIBLE
        try {
            val ret = AuthCore.recover(password)
            // The views are restored when recovery returns, whether the password was right or
            // wrong.
            fragment.binding!!.confirmView.visibility = View.VISIBLE
            fragment.binding!!.loadingView.visibility = View.INVISIBLE
            if (ret) {
                MasterPwdCallbacks.masterPwdCallback?.success()
                fragment.requireActivity().finish()
            } else {
                fragment.binding!!.tvError.text = fragment.getString(R.string.ac_pwd_wrong)
            }
        } catch (e: Exception) {
            fragment.binding!!.confirmView.visibility = View.VISIBLE
            fragment.binding!!.loadingView.visibility = View.INVISIBLE
            // If the exception has no message, the fixed text "restore error" is shown.
            val message = e.message ?: "restore error"
            val errorMessage = message
            fragment.binding!!.tvError.text = errorMessage
            e.printStackTrace()
        }
    }
}
