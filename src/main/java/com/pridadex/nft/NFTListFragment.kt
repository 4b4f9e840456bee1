/*
 * Lists one NFT type's items for a user in a three-column grid, with paging. initViews reads the
 * type and user id from the arguments, attaches an NftManager with this fragment as its listener,
 * and requests the first page. The fragment's onFirstPageLoaded replaces the shown items and
 * onItemsLoaded appends to them. Load-more starts disabled and is enabled only after a non-empty
 * first page. Later requests pass the last item's id as the position, and the manager is released
 * in onDestroy.
 */
package com.pridadex.nft

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.android.common.ui.ui.fragments.RefreshFragment
import com.android.common.ui.ui.widgets.recycler.FixedGridLayoutManager
import com.meta.avive.R
import com.pridadex.nft.domains.NFTInfo
import com.pridadex.nft.domains.NFTType
import com.walletconnect.DisplayUtils
import com.walletconnect.ItemList
import com.walletconnect.ListUtils
import com.walletconnect.NftFirstPageCallback
import com.walletconnect.NftInfoViewHolder
import com.walletconnect.NftLoadMoreCallback
import com.walletconnect.SpaceItemDecoration
import com.walletconnect.ToastUtil

/**
 * NFT list fragment
 */
class NFTListFragment : RefreshFragment(), NftManager.NftListener {
    private var nftType: NFTType? = null
    private val presenter = NftManager()
    private val itemList = ItemList<NFTInfo, NftInfoViewHolder>()
    private var userId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_nft_list_layout
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return FixedGridLayoutManager(activity, 3)
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        nftType = arguments?.getParcelable("KEY_NFT_TYPE")
        userId = arguments?.getString("USER_ID")
        // Without a type, nothing is attached or loaded, so the list stays empty.
        if (nftType == null) {
            return
        }

        presenter.attach(activity, this)
        loadFirstPage()
        // Load-more stays off until onFirstPageLoaded sees items.
        recyclerView.setLoadMoreEnabled(false)
    }

    override fun setupRecyclerView() {
        itemList.addItemType(0, R.layout.item_nft_layout,
                NftInfoViewHolder::class.java)
        recyclerView.setAdapter(itemList)
        // Adds 12 dp of spacing between the grid cells.
        recyclerView.addItemDecoration(SpaceItemDecoration(
                DisplayUtils.dpToPx(12f)))
    }

    /**
     * Requests from position DEFAULT_POSITION (0); a missing user id, NFT type or type string
     * makes it return without a request.
     */
    override fun loadFirstPage() {
        val userId = userId ?: return
        val nftType = nftType ?: return
        val type = nftType.type ?: return
        presenter.repository.fetchNftList(
                userId,
                type,
                DEFAULT_POSITION,
                NftFirstPageCallback(presenter, DEFAULT_POSITION)
        )
    }

    override fun loadMore() {
        val userId = userId ?: return
        val nftType = nftType ?: return
        val type = nftType.type ?: return
        // With no items loaded there is no id to continue from, so no request is made.
        val lastNFT = itemList.lastItem() ?: return

        // Continue after the id of the last loaded item
        presenter.repository.fetchNftList(userId, type, lastNFT.id, NftLoadMoreCallback(presenter))
    }

    /**
     * Clears before adding, so a refresh never duplicates items; an empty or null result leaves
     * the list empty with load-more off.
     */
    override fun onFirstPageLoaded(items: List<NFTInfo>?) {
        itemList.clear()
        itemList.addItems(items)
        stopRefreshing()
        recyclerView.setLoadMoreEnabled(!ListUtils.isEmpty(items))
    }

    /**
     * Appends to the current items; an empty page is taken as the end of the list, which turns
     * load-more off and shows the load_end toast if the activity is still there.
     */
    override fun onItemsLoaded(items: List<NFTInfo>?) {
        itemList.addItems(items)
        stopRefreshing()
        if (ListUtils.isEmpty(items)) {
            recyclerView.setLoadMoreEnabled(false)
            activity?.let { ToastUtil.show(R.string.load_end, it) }
        }
    }

    /**
     * Releases the manager that was attached in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
