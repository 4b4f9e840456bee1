/*
 * Builds the manage-wallet rows from items, choosing each row's layout by its item type and
 * sending taps to callback. The enum ordinal serves as the view type, so getItemViewType and
 * onCreateViewHolder depend on ManageWalletItemType keeping one order. Assigning items does not
 * notify the adapter, so the caller must refresh the list after replacing it.
 */
package com.walletconnect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ui.setting.manage_wallet.model.ManageWalletItem

/**
 * The manage-wallet list: section titles, one row per stored wallet (a check mark on the wallet in
 * use) and the auth login row. A tap on a wallet goes to [callback] as onItemClick, a long press as
 * onItemLongClick; the login row asks for onAddWallet.
 */
class ManageWalletAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<ManageWalletItem> = emptyList()
    var canEdit: Boolean = true
    var callback: ManageWalletCallback? = null

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The ordinal is turned back into the enum through values() in onCreateViewHolder, so both
     * sides change together if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when covers every enum value, so a new row type without a layout here fails to
        // compile.
        val layout = when (ManageWalletItemType.values()[viewType]) {
            ManageWalletItemType.TITLE -> R.layout.pn_item_wallet_title
            ManageWalletItemType.WALLET -> R.layout.pn_item_wallet
            ManageWalletItemType.PN_LOGIN -> R.layout.pn_item_wallet_pn_login
        }
        return RowHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        when (item.itemType) {
            ManageWalletItemType.TITLE -> view.findViewById<TextView>(R.id.tvTitle)!!.text = item.name
            ManageWalletItemType.PN_LOGIN -> {
                view.findViewById<TextView>(R.id.tvTitle)!!.text = item.name
                view.setOnClickListener { callback?.onAddWallet() }
            }
            ManageWalletItemType.WALLET -> {
                val wallet = item.walletInfo!!
                view.findViewById<TextView>(R.id.tvWalletName)!!.text = wallet.name ?: wallet.walletName
                view.findViewById<TextView>(R.id.tvAddress)!!.text = wallet.address
                // A row is checked only when both address and walletName match the wallet in use,
                // so the same address under another wallet name stays unchecked. With no wallet in
                // use, the let gives null and == true turns it into false.
                val selected = ParticleWallet.wallet?.let { it.address == wallet.address && it.walletName == wallet.walletName } == true
                // INVISIBLE rather than GONE keeps the mark's space, so the row's layout is the
                // same whether it is checked or not.
                view.findViewById<ImageView>(R.id.ivSelectStatus)!!.visibility = if (selected) View.VISIBLE else View.INVISIBLE
                // The position is read at tap time, not bind time, so it follows moves made after
                // binding. It is NO_POSITION (-1) while the row is being removed.
                view.setOnClickListener { callback?.onItemClick(item, holder.bindingAdapterPosition) }
                view.setOnLongClickListener {
                    callback?.onItemLongClick(item, holder.bindingAdapterPosition)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }
        }
    }
}
