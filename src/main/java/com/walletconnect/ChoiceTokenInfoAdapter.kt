/*
 * Shows paged wallet tokens as rows. PagingDataAdapter diffs each new page list with DIFF, and a
 * tap on a row sends that row's token to the view model's pickTokenInfo.
 */
package com.walletconnect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

/** The picker's wallet token rows (pn_item_wallet_choice_token): logo and symbol; a tap picks the row. */
class ChoiceTokenInfoAdapter(private val viewModel: SwapTokenViewModel) :
    PagingDataAdapter<TokenInfoJoinSplTokenRates, ChoiceTokenInfoAdapter.Holder>(DIFF) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails when the holder is created if the row layout lacks either id, rather than
         * later when a row is bound.
         */
        val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(com.zendetor.gui.R.layout.pn_item_wallet_choice_token, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet. In that case the row
        // keeps whatever was bound to it before.
        val item = getItem(position) ?: return
        holder.title.text = TokenDisplay.tokenDisplayName(item)
        TokenDisplay.loadTokenLogo(item, holder.icon)
        // The listener is set again on each bind because holders are recycled. It captures this
        // item, not the position.
        holder.itemView.setOnClickListener { viewModel.pickTokenInfo(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TokenInfoJoinSplTokenRates>() {
            // Rows count as the same token when their addresses match, so a change in amount or
            // rate updates the row in place. Content equality compares the whole joined row.
            override fun areItemsTheSame(oldItem: TokenInfoJoinSplTokenRates, newItem: TokenInfoJoinSplTokenRates) =
                oldItem.tokenInfo.address == newItem.tokenInfo.address

            override fun areContentsTheSame(oldItem: TokenInfoJoinSplTokenRates, newItem: TokenInfoJoinSplTokenRates) =
                oldItem == newItem
        }
    }
}
