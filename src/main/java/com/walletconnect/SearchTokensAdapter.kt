/*
 * Supplies the pieces behind two paged token lists: a diff callback, a shared token-row holder,
 * and two adapters. SplTokenJoinDiff lets PagingDataAdapter match rows across page loads.
 * SearchTokensAdapter picks a view type per row (title, user-added token, other token) and
 * inflates the matching layout, while HiddenTokenAdapter uses a single layout. Both adapters send
 * every token row to TokenSwitchHolder.bind, whose switch click goes to
 * SearchTokensViewModel.switchDisplay.
 */
package com.walletconnect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo

/** Rows are the same token when chain and address match. */
object SplTokenJoinDiff : DiffUtil.ItemCallback<SplTokenJoinTokenInfo>() {
    override fun areItemsTheSame(oldItem: SplTokenJoinTokenInfo, newItem: SplTokenJoinTokenInfo): Boolean {
        val old = oldItem.splToken
        val new = newItem.splToken
        // Title rows have no token: they match by their state (10 or 20).
        if (old == null || new == null) return old == new && oldItem.displayState == newItem.displayState
        // A token keeps its identity across state changes. A token switched from 2 to -1 is the
        // same item, so DiffUtil updates it in place, and areContentsTheSame decides whether it
        // rebinds.
        return old.chainId == new.chainId && old.address == new.address
    }

    /**
     * Any difference found by equals, such as a new displayState, rebinds the row.
     */
    override fun areContentsTheSame(oldItem: SplTokenJoinTokenInfo, newItem: SplTokenJoinTokenInfo): Boolean =
        oldItem == newItem
}

/** A token row: logo, symbol, name, and the switch that adds, removes or un-hides it. */
class TokenSwitchHolder(view: View, private val ivLogo: ImageView, private val tvSymbol: TextView,
                        private val tvName: TextView, private val ivSwitch: ImageView) : RecyclerView.ViewHolder(view) {
    fun bind(item: SplTokenJoinTokenInfo, viewModel: SearchTokensViewModel) {
        // A row without a token is left as it was last bound.
        val token = item.splToken ?: return
        tvSymbol.text = token.symbol
        tvName.text = token.name
        ImageBindingAdapters.loadImageWithAddress(
            ivLogo, token.logoURI,
            AppCompatResources.getDrawable(ivLogo.context, R.drawable.pn_ic_placeholder_circle),
            AppCompatResources.getDrawable(ivLogo.context, R.drawable.pn_ic_token_normal), token.address
        )
        // For example, state -3 (hidden but marked to show again) shows the switch on, while -2
        // shows it off.
        ivSwitch.setImageResource(
            if (SearchTokensViewModel.isShown(item.displayState)) R.drawable.pn_ic_switch_on else R.drawable.pn_ic_switch_off
        )
        // Each bind sets a new listener that carries this item, so a recycled holder acts on the
        // row it now shows.
        ivSwitch.throttleClick { viewModel.switchDisplay(item) }
    }
}

/**
 * The token search list: the "added" title, the user's own tokens, the "not added" title, then
 * the chain's other tokens matching the search.
 */
class SearchTokensAdapter(private val viewModel: SearchTokensViewModel) :
    PagingDataAdapter<SplTokenJoinTokenInfo, RecyclerView.ViewHolder>(SplTokenJoinDiff) {

    class TitleHolder(val binding: PnItemWalletSearchTokenTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // A null placeholder item is typed as a title, and onBindViewHolder returns early for
            // it, so the row stays blank until loaded.
            item == null || item.splToken == null -> TYPE_TITLE
            // States -1 and 2 are the user's own tokens, switched off or on, so they share the
            // added layout. Any other state gets the plain token layout.
            item.displayState == -1 || item.displayState == SearchTokensViewModel.DISPLAY_ADDED -> TYPE_ADDED
            else -> TYPE_TOKEN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> TitleHolder(
                PnItemWalletSearchTokenTitleBinding(null, inflater.inflate(R.layout.pn_item_wallet_search_token_title, parent, false))
            )
            TYPE_ADDED -> PnItemWalletSearchAddedTokenBinding(null, inflater.inflate(R.layout.pn_item_wallet_search_added_token, parent, false))
                .let { TokenSwitchHolder(it.root, it.ivLogo, it.tvSymbol, it.tvName, it.ivSwitch) }
            else -> PnItemWalletSearchTokenBinding(null, inflater.inflate(R.layout.pn_item_wallet_search_token, parent, false))
                .let { TokenSwitchHolder(it.root, it.ivLogo, it.tvSymbol, it.tvName, it.ivSwitch) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // State 10 gets the added heading, and any other title state (20) gets the not-added one.
        val item = getItem(position) ?: return
        when (holder) {
            is TitleHolder -> holder.binding.tvTitle.setText(
                if (item.displayState == SearchTokensViewModel.DISPLAY_TITLE_ADDED) R.string.pn_added_token else R.string.pn_token_not_added
            )
            is TokenSwitchHolder -> holder.bind(item, viewModel)
        }
    }

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_ADDED = 1
        const val TYPE_TOKEN = 2
    }
}

/** The hidden tokens; a row's switch shows the token in the wallet again. */
class HiddenTokenAdapter(private val viewModel: SearchTokensViewModel) :
    PagingDataAdapter<SplTokenJoinTokenInfo, TokenSwitchHolder>(SplTokenJoinDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenSwitchHolder =
        PnItemWalletHiddenTokenBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.pn_item_wallet_hidden_token, parent, false))
            .let { TokenSwitchHolder(it.root, it.ivLogo, it.tvSymbol, it.tvName, it.ivSwitch) }

    override fun onBindViewHolder(holder: TokenSwitchHolder, position: Int) {
        // A null placeholder item leaves the holder unbound.
        getItem(position)?.let { holder.bind(it, viewModel) }
    }
}
