/*
 * Checks that the master-password screen, opened in set mode, shows its set-password sheet and
 * enables Next only when both inputs have content. The activity is built with the SetPwd type and
 * the main looper is idled so the sheet tagged setMasterPwd is attached before it is looked up.
 * The test then checks the layout, both inputs and the title, and types into the fields step by
 * step.
 */
package com.zendetor.auth.ui.masterpwd

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.walletconnect.FragmentSetMasterpwdBinding
import com.zendetor.auth.data.MasterPwdType
import com.zendetor.auth.ui.masterpwd.fragment.SetMasterPwdFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The master-password screen opens its set-password sheet with both inputs, and Next waits for
 * both of them.
 */
@RunWith(RobolectricTestRunner::class)
class MasterPwdActivityTest {

    @Test
    fun setPasswordSheetShowsItsInputsAndNextNeedsBoth() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MasterPwdActivity::class.java)
            .putExtra("type", MasterPwdType.SetPwd)
        val activity = Robolectric.buildActivity(MasterPwdActivity::class.java, intent).setup().get()
        // Without idling, the sheet fragment may not be added yet and the lookup by tag returns
        // null.
        ShadowLooper.idleMainLooper()

        val sheet = activity.supportFragmentManager.findFragmentByTag("setMasterPwd") as SetMasterPwdFragment
        val binding = sheet.binding as FragmentSetMasterpwdBinding
        assertEquals(View.VISIBLE, binding.layoutSetPassword.visibility)
        assertEquals(View.VISIBLE, binding.etPassword.visibility)
        assertEquals(View.VISIBLE, binding.etConfirmPassword.visibility)
        // The title text comes from the auth module's string resource, so the check follows the
        // device locale.
        assertEquals(activity.getString(com.zendetor.auth.R.string.ac_master_password), binding.tvTitle.text.toString())

        binding.etPassword.setText("secret1")
        // A password alone leaves Next disabled.
        assertFalse(binding.btnNext.isEnabled)
        binding.etConfirmPassword.setText("   ")
        // A confirmation made only of spaces counts as empty, so Next stays disabled.
        assertFalse(binding.btnNext.isEnabled)
        binding.etConfirmPassword.setText("secret2")
        // Next is enabled even though the two entries differ, so enabling depends only on both
        // fields having content.
        assertTrue(binding.btnNext.isEnabled)
    }
}
