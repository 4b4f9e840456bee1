/*
 * The level-2 tab of the team pager, which requests level-2 mates under the level_2_friends title.
 */
package com.pridadex.ui.main.team

import com.meta.avive.R
import com.walletconnect.UiUtils.resolveString

class TeamTwoClassFragment : BaseTeamClassFragment() {
    override fun getTitle(): String {
        return R.string.level_2_friends.resolveString()
    }

    override fun getLevel(): Int {
        return 2
    }
}
