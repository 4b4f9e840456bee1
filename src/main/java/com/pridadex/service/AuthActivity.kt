/*
 * Opens the authorization screen and closes it at once, because initView only calls finish.
 */
package com.pridadex.service

import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.meta.avive.R

/**
 * 对外授权页面
 */

class AuthActivity : BaseAppCompatActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_auth_login
    }

    override fun initView() {
        finish()
    }
}
