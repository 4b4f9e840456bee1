package com.zendetor.auth.ui.masterpwd.fragment

import androidx.appcompat.app.AlertDialog
import com.walletconnect.ActivityTracker
import com.zendetor.auth.R

/**
 * The dialogs the master-password sheets open over the screen in front (MasterPwdActivity).
 */
object AlertDialogHelper {

    /** Explains that a forgotten master password can't be recovered. */
    fun showForgetMasterPasswordDialog() {
        val activity = ActivityTracker.getInstance().currentActivity ?: return
        AlertDialog.Builder(activity)
            .setTitle(R.string.ac_forget_password)
            .setMessage(R.string.ac_forget_master_password_tips)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
