package com.walletconnect

import android.content.Context
import android.view.View
import com.pridadex.ui.main.badge.domains.Badge
import com.pridadex.ui.main.badge.domains.BadgeInfo

/**
 * The badge card of a profile: lists the user's badges, and shows one badge's detail when the
 * server sends it back after a tap. Closing a detail calls onRefresh.
 */
class BadgeInfoController(
    val context: Context,
    container: View,
    val userId: String,
    val onRefresh: () -> Unit
) : BadgeListPresenter.BadgeView {
    lateinit var loadingDialog: LoadingDialog2
    val presenter = BadgeListPresenter()
    val adapter = ItemList<Badge, BadgeViewHolder>()
    val binding: BadgeListBinding = BadgeListBinding.bind(container)

    override fun showBadgeInfo(badgeInfo: BadgeInfo?) {
        adapter.clear()
        adapter.addItems(badgeInfo?.list)
    }

    override fun showBadge(badge: Badge) {
        DialogUtils.show(BadgeDetailDialog(context, badge, { onRefresh() }, false))
    }

    override fun showLoading() {
        DialogUtils.show(loadingDialog)
    }

    override fun hideLoading() {
        DialogUtils.dismiss(loadingDialog)
    }
}
