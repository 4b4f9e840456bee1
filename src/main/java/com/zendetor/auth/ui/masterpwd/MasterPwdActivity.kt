/*
 * Hosts the master-password bottom sheets. It stores the changePwd extra in a shared static and,
 * on first creation only, shows the set or restore sheet that the type extra selects.
 */
package com.zendetor.auth.ui.masterpwd

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zendetor.auth.data.MasterPwdType
import com.zendetor.auth.ui.masterpwd.fragment.RestoreMasterPwdFragment
import com.zendetor.auth.ui.masterpwd.fragment.SetMasterPwdFragment

class MasterPwdActivity : AppCompatActivity() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changePwd = intent.getBooleanExtra("changePwd", false)

        // Skipped when the activity is recreated, because the fragment manager restores the sheet
        // that was shown; if the type extra is absent, the non-null cast throws.
        if (savedInstanceState == null) when (intent.getSerializableExtra("type") as MasterPwdType) {
            MasterPwdType.SetPwd -> {
                SetMasterPwdFragment().show(supportFragmentManager, "setMasterPwd")
            }

            MasterPwdType.RecoverPwd -> RestoreMasterPwdFragment().show(
                supportFragmentManager, "restoreMasterPwd"
            )
        }
    }

    companion object {
        @JvmField
        var changePwd: Boolean = false
    }
}
