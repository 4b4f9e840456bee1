/*
 * Hosts a DAppBrowserFragment, built from the intent's "URL" extra, in the layout's container,
 * then tears down that fragment's browser view when the activity is destroyed.
 */
package com.zendetor.gui.ui.browser

import android.view.ViewGroup
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.PnActivityDeepBrowserBinding

class DAppBrowserActivity : BaseActivity<PnActivityDeepBrowserBinding>(R.layout.pn_activity_deep_browser) {

    private var fragment: DAppBrowserFragment? = null

    override fun initView() {
        super.initView()
        val url = intent.getStringExtra("URL")
        // The fragment is kept in a field so onDestroy can reach its binding; the second argument
        // is passed as false.
        this.fragment = DAppBrowserFragment.newInstance(url, false)
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, this.fragment!!)
            .commit()
    }

    override fun onDestroy() {
        // Detach and destroy the fragment's web view so it does not leak
        fragment?.let {
            // Any exception, such as a null parent failing the ViewGroup cast, is printed and
            // swallowed so super.onDestroy still runs.
            try {
                if (it.binding.browser != null) {
                    (it.binding.browser.parent as ViewGroup).removeView(it.binding.browser)
                    it.binding.browser.removeAllViews()
                    it.binding.browser.destroy()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    companion object
}
