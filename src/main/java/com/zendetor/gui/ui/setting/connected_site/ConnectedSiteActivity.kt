/*
 * Lists the WalletConnect sign sessions tied to the current wallet and lets the user disconnect
 * them. If the wallet fails isParticle(), initView shows the empty state and stops. Otherwise it
 * keeps each session whose Eth.chain namespace holds an account matching getEOA(), ignoring case,
 * and hands those sessions to the adapter. Tapping disconnect on a row opens DisconnectDialog, and
 * confirming calls SignClient.disconnect with the session's topic. On success the same filter runs
 * again, and the list and empty state are refreshed from SignClient's current sessions.
 */
package com.zendetor.gui.ui.setting.connected_site

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.model.Eth
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.ConnectedSiteAdapter
import com.walletconnect.DisconnectDialog
import com.walletconnect.PnActivityConnectedSiteBinding
import com.walletconnect.getEOA
import com.walletconnect.isParticle
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectedSiteActivity :
    BaseActivity<PnActivityConnectedSiteBinding>(R.layout.pn_activity_connected_site) {

    private val sessionAdapter: ConnectedSiteAdapter = ConnectedSiteAdapter()

    override fun initView() {
        super.initView()

        binding.recyclerView.adapter = sessionAdapter
        if (ParticleWallet.wallet.isParticle().not()) {
            updateEmptyState(0)
            return
        }

        val sessions = SignClient.getListOfActiveSessions()
        val activeSessions = mutableListOf<Sign.Model.Session>()
        // Keep only the sessions whose accounts include the current wallet's address
        sessions.forEach {
            val accounts = it.namespaces[Eth.chain]?.accounts
            // Accounts use the CAIP-10 form namespace:chainId:address, so index 2 is the address.
            // For example, eip155:1:0xab12 becomes 0XAB12 and is compared with the uppercased EOA.
            // A session with no Eth.chain namespace yields null, which is not equal to true, so it
            // is skipped.
            if (accounts?.map { account -> account.split(":")[2].uppercase(Locale.ROOT) }?.contains(
                    ParticleWallet.wallet!!.getEOA().uppercase(
                        Locale.ROOT
                    )
                ) == true
            ) {
                activeSessions.add(it)
            }
        }
        // The count comes from the filtered list, so sessions belonging to other addresses still
        // lead to the empty state.
        updateEmptyState(activeSessions.size)
        // The adapter gets its own copy of the filtered list.
        sessionAdapter.items = ArrayList(activeSessions)
        sessionAdapter.notifyDataSetChanged()

        // The click listener is attached only on this path, so rows never get one when the wallet
        // fails isParticle().
        sessionAdapter.listener = ItemClickListener(this)
    }

    /**
     * Either the list or the empty placeholder is shown. With zero sessions, binding.emptyView.ivNoRecord is made
     * invisible rather than gone, so it keeps its layout space.
     */
    private fun updateEmptyState(sessionsCount: Int) {
        val (targetView, visibility) = if (sessionsCount > 0) {
            binding.emptyView.emptyLayout.visibility = View.GONE
            binding.recyclerView to View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.emptyLayout.visibility = View.VISIBLE
            binding.emptyView.tvNoRecordTitle.text = getString(R.string.pn_connect_sites_empyt)
            binding.emptyView.ivNoRecord to View.INVISIBLE
        }

        targetView.visibility = visibility
    }


    fun onBackClicked(view: View) {
        finish()
    }


    override fun setListeners() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
    }


    /**
     * Holds the activity so that the dialog can be shown and the list refreshed after a
     * disconnect.
     */
    private class ItemClickListener(private val activity: ConnectedSiteActivity) :
        ConnectedSiteAdapter.OnSiteClickListener {

        override fun onDisconnect(wcSessionStoreItem: Sign.Model.Session) {
            val disconnectDialog = DisconnectDialog()

            // The message prefers the site URL and falls back to the site name when the URL is
            // empty. Without metadata, the message is an empty string.
            disconnectDialog.message = wcSessionStoreItem.metaData?.let {
                it.url.ifEmpty { it.name }
            } ?: ""

            disconnectDialog.listener = DisconnectDialogCallback(wcSessionStoreItem, activity)
            disconnectDialog.show(activity.supportFragmentManager, "")

        }

        private class DisconnectDialogCallback(
            private val session: Sign.Model.Session,
            private val activity: ConnectedSiteActivity
        ) : DisconnectDialog.DisconnectListener {

            override fun onConfirm() {
                // The session is identified by its topic. SignClient calls the success callback or
                // the error callback once the request completes.
                SignClient.disconnect(
                    Sign.Params.Disconnect(session.topic),
                    DisconnectSuccessCallback(activity),
                    DisconnectErrorCallback
                )
            }

            override fun cancel() {
            }

            private object DisconnectErrorCallback : (Sign.Model.Error) -> Unit {

                override fun invoke(p1: Sign.Model.Error) {

                }

            }

            private class DisconnectSuccessCallback(private val activity: ConnectedSiteActivity) :
                (Sign.Params.Disconnect) -> Unit {

                override fun invoke(p1: Sign.Params.Disconnect) {
                    // The refresh is tied to the activity's lifecycle scope, so it is dropped if
                    // the activity is destroyed. withContext(Main) keeps the view updates on the
                    // main thread, whichever thread runs this callback.
                    activity.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            // The list is queried again with initView's filter instead of removing
                            // one row, so it matches whatever sessions SignClient still reports.
                            val sessions = SignClient.getListOfActiveSessions().filter {
                                it.namespaces[Eth.chain]?.accounts?.map { account -> account.split(":")[2].uppercase(Locale.ROOT) }
                                    ?.contains(ParticleWallet.wallet!!.getEOA().uppercase(Locale.ROOT)) == true
                            }
                            activity.updateEmptyState(sessions.size)
                            activity.sessionAdapter.items = ArrayList(sessions)
                            activity.sessionAdapter.notifyDataSetChanged()
                        }
                    }
                }

            }
        }

    }

    companion object
}
