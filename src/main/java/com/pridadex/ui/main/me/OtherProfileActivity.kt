package com.pridadex.ui.main.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.meta.avive.R
import com.walletconnect.StatusBarHelper

class OtherProfileActivity : BaseAppCompatActivity() {

    override fun setupFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container,
                OtherProfileFragment().apply {
                    arguments = Bundle().also {
                        // A missing extra is passed on as an empty string rather than null.
                        it.putString("USER_ID", intent.getStringExtra("USER_ID") ?: "")
                    }
                })
            .commitAllowingStateLoss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_other_profile_layout
    }

    override fun setupWindow() {
        StatusBarHelper.layoutUnderStatusBar(this, null)
    }

    companion object Launcher {
        const val DEFAULT_ID = 0
        /**
         * The id travels as a decimal string under "USER_ID", so 42 becomes "42".
         * OtherProfileFragment reads it with getString.
         */
        fun start(context: Context?, userId: Long) {
            context?.startActivity(Intent(context, OtherProfileActivity::class.java).also {
                it.putExtra("USER_ID", "$userId")
            })
        }
    }
}
