/*
 * Shows one token's paged transaction history for EVM or Solana: each PagingDataAdapter inflates
 * its chain's row layout into the shared TokenTransHolder and fills in a shortened hash, the chain
 * formatter's amount and a time to the minute. The adapters keep no state of their own. A row tap
 * writes the bound item into the TokenTransViewModel they were given, and whatever observes that
 * field opens the detail.
 */
package com.walletconnect

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

/**
 * A token's history tabs: the transaction a row tap picked (its detail screen opens), and the start
 * and end of a Solana history fetch (the list scrolls to its refresh header, then stops refreshing).
 */
class TokenTransViewModel : ViewModel() {
    @JvmField
    val refreshStart = BooleanLiveData<String>()

    @JvmField
    val refreshFinish = BooleanLiveData<String>()

    @JvmField
    val selectedEvmTrans = BooleanLiveData<TransInfoEvm>()

    @JvmField
    val selectedTrans = BooleanLiveData<TransInfo>()
}

/**
 * Both adapters use this holder, so both row layouts need tvHash, tvAmount and tvTime; the !!
 * makes a missing one fail as soon as the row is created.
 */
private class TokenTransHolder(view: View) : RecyclerView.ViewHolder(view) {
    val hash: TextView = view.findViewById<TextView>(R.id.tvHash)!!
    val amount: TextView = view.findViewById<TextView>(R.id.tvAmount)!!
    val time: TextView = view.findViewById<TextView>(R.id.tvTime)!!
}

/**
 * Hashes over 16 characters keep their first 8 and last 6 around an ellipsis, so the 20-character
 * value abcdefghijklmnopqrst shows as abcdefgh…opqrst; a hash of 16 or fewer characters stays
 * whole.
 */
private fun shortenHash(hash: String): String = if (hash.length > 16) hash.take(8) + "…" + hash.takeLast(6) else hash

/** One EVM token's paged history; a row tap goes to [TokenTransViewModel.selectedEvmTrans]. */
class EvmTokenTransAdapter(private val viewModel: TokenTransViewModel) :
    PagingDataAdapter<TransInfoEvm, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TokenTransHolder(LayoutInflater.from(parent.context).inflate(R.layout.pn_item_wallet_token_trans_evm, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem gives null for a placeholder slot; the row is then left as it was last bound.
        val item = getItem(position) ?: return
        val row = holder as TokenTransHolder
        row.hash.text = shortenHash(item.hash)
        EvmTransFormat.setTransAmount(row.amount, item, 9)
        // The timestamp is taken as seconds and multiplied by 1000 to give the milliseconds that
        // DateFormat.format reads.
        row.time.text = DateFormat.format("yyyy-MM-dd HH:mm", item.timestamp * 1000)
        // Set on every bind so that a recycled row reports the item it shows now.
        row.itemView.setOnClickListener { viewModel.selectedEvmTrans.value = item }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<TransInfoEvm>() {
            // Rows match by hash, so a reloaded page with changed fields updates the same row;
            // contents are compared with equals.
            override fun areItemsTheSame(oldItem: TransInfoEvm, newItem: TransInfoEvm) = oldItem.hash == newItem.hash
            override fun areContentsTheSame(oldItem: TransInfoEvm, newItem: TransInfoEvm) = oldItem == newItem
        }
    }
}

/** One Solana token's paged history; a row tap goes to [TokenTransViewModel.selectedTrans]. */
class SolTokenTransAdapter(private val viewModel: TokenTransViewModel) :
    PagingDataAdapter<TransInfo, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TokenTransHolder(LayoutInflater.from(parent.context).inflate(R.layout.pn_item_wallet_token_trans, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val row = holder as TokenTransHolder
        row.hash.text = shortenHash(item.signature)
        SolTransFormatter.bindTransAmount(row.amount, item)
        row.time.text = DateFormat.format("yyyy-MM-dd HH:mm", item.blockTime * 1000)
        row.itemView.setOnClickListener { viewModel.selectedTrans.value = item }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<TransInfo>() {
            // Solana rows are matched by signature, as EVM rows are by hash.
            override fun areItemsTheSame(oldItem: TransInfo, newItem: TransInfo) = oldItem.signature == newItem.signature
            override fun areContentsTheSame(oldItem: TransInfo, newItem: TransInfo) = oldItem == newItem
        }
    }
}
