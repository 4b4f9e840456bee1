/*
 * Shows one NFT group as a set of tabbed pages for a user. initViews reads the group and the user
 * id from intent extras, puts the group's display type in the title, and builds a pager with one
 * page per sub type. If the group has no sub types, the group itself becomes the single page, and
 * the tab strip is hidden whenever there is at most one page.
 */
package com.pridadex.nft

import android.view.View
import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.meta.avive.R
import com.pridadex.nft.domains.NFTGroup
import com.pridadex.nft.domains.NFTType
import com.walletconnect.ActivityNftGroupLayoutBinding
import com.walletconnect.ListUtils
import com.walletconnect.NftPagerAdapter

class NFTGroupListActivity : BaseAppCompatActivity() {
    private var nftGroup: NFTGroup? = null
    private var userId: String? = null

    /**
     * The binding is created lazily on first use, so it binds to the container view after the
     * layout from getLayoutId is in place.
     */
    private val binding by lazy { ActivityNftGroupLayoutBinding.bind(findViewById<View>(R.id.container)) }

    override fun getLayoutId(): Int {
        return R.layout.activity_nft_group_layout
    }

    override fun initViews() {
        nftGroup = intent.getParcelableExtra("KEY_NFT_GROUP")
        userId = intent.getStringExtra("USER_ID")
        // If either extra is missing, setup stops here, leaving the back button and the pager
        // unset.
        if (userId == null) return
        val group = nftGroup ?: return

        binding.run {
            titleContainer.backButton.setOnClickListener {
                finish()
            }

            titleContainer.titleTextView.text = nftGroup?.displayType

            // Without sub types the group itself is shown as the only tab
            val subTypes = if (ListUtils.isEmpty(group.subNFTTypes)) {
                listOf(NFTType(group.type, group.displayType))
            } else {
                group.subNFTTypes!!
            }

            val adapter = NftPagerAdapter(supportFragmentManager, subTypes, userId!!)
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)

            // A single page needs no tabs, so the strip is removed from layout.
            if (subTypes.size <= 1) {
                tabLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
