package com.pridadex.ui.main.me

import android.os.Bundle
import android.view.View
import com.pridadex.rank.domains.Rank
import com.pridadex.ui.main.airdrop.domain.UserDigitalIdentity

class OtherProfileFragment : BaseProfileFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override var userId = ""

    override fun showDigitalIdentity(digitalIdentity: UserDigitalIdentity?) {
    }

    override fun showRank(myRank: Rank?) {
        super.showRank(myRank)
        mBinding.rankIntoIv.visibility = View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Set before super.initView, so the base setup sees the passed id instead of the empty
        // default.
        userId = arguments?.getString("USER_ID", "") ?: ""
        super.initView(savedInstanceState)
        // Hides the controls MeFragment wires for its own profile and shows d, which MeFragment
        // hides.
        mBinding.settingButton.visibility = View.GONE
        mBinding.walletButton.visibility = View.GONE
        mBinding.messageButton.visibility = View.GONE
        mBinding.backButton.visibility = View.VISIBLE
    }

}
