package com.walletconnect

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wallet.connect.adapter.BaseWalletConnectAdapter

/** The grid of mobile wallets a WalletConnect login can open: icon and name of each adapter. */
class ConnectAdapterListAdapter :
    BaseQuickAdapter<BaseWalletConnectAdapter, BaseViewHolder>(R.layout.pn_item_secondory_wallet_adapter) {

    override fun convert(holder: BaseViewHolder, item: BaseWalletConnectAdapter) {
        holder.setText(R.id.tvName, item.name)
        holder.getView<ImageView>(R.id.ivIcon).load(item.icon)
    }
}
