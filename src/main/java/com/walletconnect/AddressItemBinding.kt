package com.walletconnect

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

/**
 * Binding of pn_item_wallet_address (one saved address): name and address, and the row's tap and
 * long-press menu from AddressBookFragment's "address_book_long_click" adapter.
 */
class AddressItemBinding(bindingComponent: DataBindingComponent?, root: View) : LayoutViewsBinding(bindingComponent, root) {
    val rlItem: RelativeLayout = root as RelativeLayout
    val tvName: TextView = root.findViewById(R.id.tvName)!!
    val tvAddress: TextView = root.findViewById(R.id.tvAddress)!!
    var position: Int = -1
        private set

    /** Clears what a recycled row showed. */
    fun resetState() {
        tvName.text = ""
        tvAddress.text = ""
        rlItem.setOnClickListener(null)
        rlItem.setOnLongClickListener(null)
    }

    fun setAddressInfo(addressInfo: AddressInfo) {
        tvName.text = addressInfo.name
        tvAddress.text = addressInfo.address
        AddressBookFragment.bindAddressClickListeners(rlItem, addressInfo)
    }

    fun setPosition(position: Int) {
        this.position = position
    }
}
