package com.walletconnect

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding of pn_fragment_chain_change (ChainChangeFragment: the chain list and its testnet tab).
 * A tap on the testnet tab asks the view model for the testnet list (ToggleViewModel.loadingStatus).
 */
class PnFragmentChainChangeBinding(bindingComponent: DataBindingComponent?, root: View) :
    LayoutViewsBinding(bindingComponent, root) {
    val close: ImageView = root.findViewById(R.id.close)!!
    val contentView: LinearLayout = root.findViewById(R.id.contentView)!!
    val testnetView: TextView = root.findViewById(R.id.testnetView)!!
    val recycler: RecyclerView = root.findViewById(R.id.recycler)!!

    var viewModel: ToggleViewModel? = null
        set(value) {
            field = value
            testnetView.setOnClickListener {
                value?.visibleState?.set(true)
                value?.loadingStatus?.value = true
            }
        }
}
