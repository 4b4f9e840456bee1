package com.zendetor.gui.ui.browser

import android.view.ViewGroup
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.sy5

class DAppBrowserActivity : BaseActivity<sy5>(R.layout.pn_activity_deep_browser) {

    private var fragment: DAppBrowserFragment? = null

    override fun initView() {
        super.initView()
        // Null when the extra is absent; it is passed to the fragment unchanged.
        val url = intent.getStringExtra("URL")
        this.fragment = DAppBrowserFragment.newInstance(url, false)
        supportFragmentManager.beginTransaction()
            .replace(binding.a.id, this.fragment!!)
            .commit()
    }

    override fun onDestroy() {
        // Detach and destroy the fragment's web view so it does not leak
        fragment?.let {
            // Any failure here, such as a null parent, is only printed, so super.onDestroy below
            // always still runs.
            try {
                if (it.binding.b != null) {
                    (it.binding.b.parent as ViewGroup).removeView(it.binding.b)
                    it.binding.b.removeAllViews()
                    it.binding.b.destroy()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    companion object
}
