package com.zendetor.gui.ui.setting.connected_site

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.model.Eth
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.bw5
import com.walletconnect.jj1
import com.walletconnect.l1
import com.walletconnect.sign.client.SignClient
import com.walletconnect.sign.client.a
import com.walletconnect.sign.client.b
import com.walletconnect.x0
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectedSiteActivity :
    BaseActivity<bw5>(R.layout.pn_activity_connected_site) {

    private val sessionAdapter: x0 = x0()

    override fun initView() {
        super.initView()

        binding.b.adapter = sessionAdapter
        // Without a wallet there is no address to match against, so the empty state is shown and
        // the item click listener is never attached.
        if (jj1.m(ParticleWallet.wallet).not()) {
            updateEmptyState(0)
            return
        }

        val sessions = SignClient.getListOfActiveSessions()
        val activeSessions = mutableListOf<a.l>()
        // Keep only the sessions whose accounts include the current wallet's address
        sessions.forEach {
            val accounts = it.f[Eth.chain]?.b
            // Only the third colon-separated part of each account is compared, ignoring case. For
            // example, "eip155:1:0xAbC" becomes "0XABC". Sessions with no accounts under Eth.chain
            // are dropped.
            if (accounts?.map { account -> account.split(":")[2].uppercase(Locale.ROOT) }?.contains(
                    jj1.a(ParticleWallet.wallet!!).uppercase(
                        Locale.ROOT
                    )
                ) == true
            ) {
                activeSessions.add(it)
            }
        }
        updateEmptyState(activeSessions.size)
        sessionAdapter.a = activeSessions
        sessionAdapter.notifyDataSetChanged()

        sessionAdapter.b = ItemClickListener(this)
    }

    /**
     * Either the list or the empty placeholder is shown. With zero sessions, binding.a.b is made
     * invisible rather than gone, so it keeps its layout space.
     */
    private fun updateEmptyState(sessionsCount: Int) {
        val (targetView, visibility) = if (sessionsCount > 0) {
            binding.a.a.visibility = View.GONE
            binding.b to View.VISIBLE
        } else {
            binding.b.visibility = View.GONE
            binding.a.a.visibility = View.VISIBLE
            binding.a.c.text = getString(R.string.pn_connect_sites_empyt)
            binding.a.b to View.INVISIBLE
        }

        targetView.visibility = visibility
    }


    fun onBackClicked(view: View) {
        finish()
    }


    override fun setListeners() {
        binding.c.setNavigationOnClickListener(this::onBackClicked)
    }


    private class ItemClickListener(private val activity: ConnectedSiteActivity) :
        x0.b {

        override fun a(wcSessionStoreItem: a.l) {
            val disconnectDialog = l1()

            // The dialog title falls back to the peer name when the URL is empty, and to "" when
            // the session has no peer metadata.
            disconnectDialog.M = wcSessionStoreItem.g?.let {
                it.url.ifEmpty { it.name }
            } ?: ""

            disconnectDialog.P = DisconnectDialogCallback(wcSessionStoreItem, activity)
            disconnectDialog.show(activity.supportFragmentManager, "")

        }

        private class DisconnectDialogCallback(
            private val session: a.l,
            private val activity: ConnectedSiteActivity
        ) : l1.a {

            override fun a() {
                SignClient.disconnect(
                    b.c(session.b),
                    DisconnectSuccessCallback(activity),
                    DisconnectErrorCallback
                )
            }

            override fun cancel() {
            }

            private object DisconnectErrorCallback : (a.d) -> Unit {

                override fun invoke(p1: a.d) {

                }

            }

            private class DisconnectSuccessCallback(private val activity: ConnectedSiteActivity) :
                (b.c) -> Unit {

                override fun invoke(p1: b.c) {
                    // The views and adapter are updated on the main dispatcher within the
                    // activity's lifecycle scope, so this work is cancelled once the activity is
                    // destroyed.
                    activity.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            val sessions = SignClient.getListOfActiveSessions()
                            activity.updateEmptyState(sessions.size)
                            activity.sessionAdapter.a = sessions
                            activity.sessionAdapter.notifyDataSetChanged()
                        }
                    }
                }

            }
        }

    }

    companion object
}
