/*
 * Shows the wallet's transaction history in a pull-to-refresh list, using either the EVM or the
 * Solana data path depending on whether the current chain is EVM. initView picks one adapter, and
 * setListeners wires the refresh gesture and item taps for it. loadData fetches records in a
 * lifecycle coroutine and groups them under header rows. It then pushes the rows into the adapter
 * and toggles the empty-state view. onFirstLoad and onResume share the firstLoadDone flag, so the
 * resume that follows the first refresh does not start a second load.
 */
package com.zendetor.gui.ui.wallet.fragment

import android.annotation.SuppressLint
import com.zendetor.gui.ParticleWallet.getWalletAddress
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.EvmTransAdapter
import com.walletconnect.SolTransAdapter
import com.walletconnect.WalletActivityBinding
import com.walletconnect.WalletActivityViewModel
import kotlinx.coroutines.launch

class WalletActivityFragment :
    BaseFragment<WalletActivityBinding>(R.layout.pn_fragment_wallet_activity) {
    private val viewModel: WalletActivityViewModel by viewModels()

    /**
     * Only one of these is ever created, by initView, according to the chain type; the other stays
     * null and every use goes through safe calls.
     */
    private var evmAdapter: EvmTransAdapter? = null
    private var solanaAdapter: SolTransAdapter? = null
    /**
     * Set by onFirstLoad, then read and cleared by onResume, so only the next resume skips its
     * cached load.
     */
    private var firstLoadDone = false

    /**
     * 首次加载时手动触发下拉刷新
     */
    override fun onFirstLoad() {
        binding.refreshLayout.autoRefresh()

        firstLoadDone = true
    }

    override fun setListeners() {
        binding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        // Item taps are wired only if initView has already created this adapter; while it is null
        // this block does nothing.
        evmAdapter?.let {
            evmAdapter?.onItemClickListener = object : EvmTransAdapter.OnItemClickListener {
                override fun onItemClick(transInfoEvm: TransInfoEvm) {
                    requireContext().startActivity(
                        WalletTokenTransDetailEvmActivity.createIntent(
                            requireContext(),
                            transInfoEvm
                        )
                    )
                }
            }
        }
        solanaAdapter?.let {
            solanaAdapter?.onItemClickListener = object : SolTransAdapter.OnItemClickListener {
                override fun onItemClick(transInfo: TransInfo) {
                    requireContext().startActivity(
                        WalletTokenTransDetailActivity.createIntent(
                            requireContext(),
                            transInfo
                        )
                    )
                }

            }
        }
    }

    /**
     * The chain type is read once here, but loadData reads it again on every call, so the adapter
     * chosen here is the one that branch expects to fill.
     */
    override fun initView() {
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            evmAdapter = EvmTransAdapter(requireContext())
            binding.recyclerView.adapter = evmAdapter
        } else {
            solanaAdapter = SolTransAdapter(requireContext())
            binding.recyclerView.adapter = solanaAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadData(forceRefresh: Boolean) {
        // forceRefresh only affects the EVM branch; the Solana branch always queries the network.
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            lifecycleScope.launch {
                try {
                    val allTrans = fetchTransactions(
                        account = ParticleNetwork.getWalletAddress(),
                        forceRefresh = forceRefresh
                    )
                    val transInfos = processTransactions(allTrans)
                    updateEmptyState(transInfos)
                    evmAdapter?.items = transInfos
                    evmAdapter?.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh()
                } catch (e: Exception) {
                    // On failure the list and empty state keep their previous contents and only
                    // the refresh indicator is stopped.
                    e.printStackTrace()
                    binding.refreshLayout.finishRefresh()
                }
            }
        } else {
            lifecycleScope.launch {
                try {
                    val transactions = ParticleNetwork.solana.getTransactionsByAddress(
                        ParticleNetwork.getWalletAddress(), TransOptBody(1000)
                    )
                    // An empty result leaves the list empty, which brings up the empty state
                    // below. Otherwise a single header row titled with the complete string is
                    // placed first, because Solana records are not split into pending and
                    // completed groups.
                    var transInfos = arrayListOf<TransInfo>()
                    if (transactions.isNotEmpty()) {
                        transInfos.add(
                            TransInfo(
                                "", getString(R.string.pn_complete), 0L, "", 0L, 0L, "", 0L, "100", null,
                                "", "", null, null, null
                            )
                        )
                        transInfos.addAll(transactions)
                    }
                    solanaAdapter?.items = transInfos
                    solanaAdapter?.notifyDataSetChanged()
                    if (transInfos.isEmpty()) {
                        binding.emptyState.emptyLayout.visibility = View.VISIBLE
                        binding.emptyState.setEmptyTips(requireActivity().getString(R.string.pn_no_record_found))
                    } else {
                        binding.emptyState.emptyLayout.visibility = View.INVISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Failures while finishing the refresh are ignored
                    try {
                        binding.refreshLayout.finishRefresh()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Network fetch when forced (the pull-to-refresh path), local database read otherwise (the
     * onResume path).
     */
    private suspend fun fetchTransactions(
        account: String,
        forceRefresh: Boolean
    ) = if (forceRefresh) {
        ParticleNetwork.evm.getTransactionsByAddress(account)
    } else {
        ParticleNetwork.evm.getTransactionsByAddressFromDB(account)
    }

    /**
     * Builds the row list as an optional pending section followed by an optional completed
     * section, each led by a placeholder header row carrying only a title. Filtering keeps the
     * input order within each section. Example: statuses [1, 2, 0, 3] become [pending header, 1,
     * 0, complete header, 2, 3]. Input with no transactions yields an empty list and no headers.
     */
    private fun processTransactions(allTrans: List<TransInfoEvm>): List<TransInfoEvm> {
        val result = arrayListOf<TransInfoEvm>()

        // Process pending transactions
        val pendingTransactions = allTrans.filter { it.status == 1 || it.status == 0 }
        if (pendingTransactions.isNotEmpty()) {
            result.add(
                TransInfoEvm(
                    "", getString(R.string.pn_activity_pending), 0L, "", "", "", "", "", "", "", "", "", 0,
                    "", "", "", 0L, 100
                )
            )
            result.addAll(pendingTransactions)
        }

        // Process completed transactions
        val completedTransactions = allTrans.filter { it.status != 1 && it.status != 0 }
        if (completedTransactions.isNotEmpty()) {
            result.add(
                TransInfoEvm(
                    "", getString(R.string.pn_complete), 0L, "", "", "", "", "", "", "", "", "", 0,
                    "", "", "", 0L, 100
                )
            )
            result.addAll(completedTransactions)
        }
        return result
    }

    /**
     * Uses INVISIBLE rather than GONE, so the empty layout keeps its space when hidden.
     */
    private fun updateEmptyState(transInfos: List<TransInfoEvm>) {
        if (transInfos.isEmpty()) {
            binding.emptyState.emptyLayout.visibility = View.VISIBLE
            binding.emptyState.setEmptyTips(requireActivity().getString(R.string.pn_no_record_found))
        } else {
            binding.emptyState.emptyLayout.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume without a preceding first load reads from the database instead of the network,
        // via loadData(false).
        if (!firstLoadDone) {
            loadData(false)
        }
        if (firstLoadDone) { // 说明有首次加载过
            firstLoadDone = false
        }
    }
}
