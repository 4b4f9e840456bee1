package com.walletconnect

import android.view.View
import androidx.fragment.app.Fragment
import com.pridadex.ui.main.team.invite.InviteMemberActivity

/** The recruit button: opens the invite screen, to bring members into the user's team. */
class RecruitClickAction(val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.let { InviteMemberActivity.Launcher.start(it, "airdrop") }
    }
}
