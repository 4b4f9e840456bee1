/*
 * Lists the wallet home's Activity transactions for EVM and Solana, with section title rows mixed
 * into the same list. The caller assigns items and an optional click listener, and the count, view
 * type and binding all read that list directly. A row whose status equals TITLE_STATUS gets view
 * type 0 and the shared title layout. Any other row gets type 1 and its chain's own row layout,
 * and both kinds go into TransHolder.
 */
package com.walletconnect

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

/** The wallet home's Activity tab state (the tab keeps its lists in its adapters). */
class WalletActivityViewModel : ViewModel()

/** The status a section title row carries instead of a transaction status. */
private const val TITLE_STATUS = 100

/**
 * The views are nullable because the title layout and a transaction layout each have only some of
 * these ids; binding writes through ?. and skips the absent ones.
 */
private class TransHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView? = view.findViewById(R.id.tvTitle)
    val hash: TextView? = view.findViewById(R.id.tvHash)
    val amount: TextView? = view.findViewById(R.id.tvAmount)
    val time: TextView? = view.findViewById(R.id.tvTime)
}

/**
 * A title row uses the same title layout for both chains; any other row inflates the row layout
 * passed in.
 */
private fun inflateRow(context: Context, parent: ViewGroup, title: Boolean, row: Int): View =
    LayoutInflater.from(context).inflate(if (title) R.layout.pn_item_wallet_activity_title else row, parent, false)

private fun shortHash(hash: String): String = if (hash.length > 16) hash.take(8) + "…" + hash.takeLast(6) else hash

/**
 * The EVM Activity list: section titles (a row whose status is 100 and whose chainName holds the
 * title) and transactions; a tap on a transaction goes to [onItemClickListener].
 */
class EvmTransAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(transInfoEvm: TransInfoEvm)
    }

    /**
     * Replacing the list does not notify the RecyclerView; the caller has to do that.
     */
    var items: List<TransInfoEvm> = emptyList()
    var onItemClickListener: OnItemClickListener? = null

    override fun getItemViewType(position: Int): Int = if (items[position].status == TITLE_STATUS) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TransHolder(inflateRow(context, parent, viewType == 0, R.layout.pn_item_wallet_activity_evm))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val row = holder as TransHolder
        // A title row shows chainName as its text and gets no click listener; the transaction
        // fields are skipped.
        if (item.status == TITLE_STATUS) {
            row.title?.text = item.chainName
            return
        }
        row.hash?.text = shortHash(item.hash)
        row.amount?.let { EvmTransFormat.setTransAmount(it, item, 9) }
        row.time?.text = DateFormat.format("yyyy-MM-dd HH:mm", item.timestamp * 1000)
        // The listener is read at tap time, so one set after binding still receives taps; with
        // none set, a tap does nothing.
        row.itemView.setOnClickListener { onItemClickListener?.onItemClick(item) }
    }
}

/** The Solana Activity list, like [EvmTransAdapter] (a title row has status "100"). */
class SolTransAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(transInfo: TransInfo)
    }

    var items: List<TransInfo> = emptyList()
    var onItemClickListener: OnItemClickListener? = null

    /**
     * TransInfo.status is a String, so the title marker is compared as "100".
     */
    override fun getItemViewType(position: Int): Int = if (items[position].status == TITLE_STATUS.toString()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TransHolder(inflateRow(context, parent, viewType == 0, R.layout.pn_item_wallet_activity_sol))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val row = holder as TransHolder
        if (item.status == TITLE_STATUS.toString()) {
            row.title?.text = item.chainName
            return
        }
        row.hash?.text = shortHash(item.signature)
        row.amount?.let { SolTransFormatter.bindTransAmount(it, item) }
        row.time?.text = DateFormat.format("yyyy-MM-dd HH:mm", item.blockTime * 1000)
        row.itemView.setOnClickListener { onItemClickListener?.onItemClick(item) }
    }
}
