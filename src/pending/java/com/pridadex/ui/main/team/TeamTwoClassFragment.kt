package com.pridadex.ui.main.team

import com.meta.avive.R

/**
 * Level 2 tab; unlike level 1, it posts no event after loading.
 */
class TeamTwoClassFragment : BaseTeamClassFragment() {
    override fun getTitle(): String {
        return getString(R.string.level_2_friends)
    }

    override fun getLevel(): Int {
        return 2
    }
}
