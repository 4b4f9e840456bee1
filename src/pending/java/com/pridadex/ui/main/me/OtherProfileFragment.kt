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
        binding?.y?.visibility = View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Set before super.initView, so the base setup sees the passed id instead of the empty
        // default.
        userId = arguments?.getString("USER_ID", "") ?: ""
        super.initView(savedInstanceState)
        // Hides the controls MeFragment wires for its own profile and shows d, which MeFragment
        // hides.
        binding.A.visibility = View.GONE
        binding.P.visibility = View.GONE
        binding.q.visibility = View.GONE
        binding.d.visibility = View.VISIBLE
    }

}
