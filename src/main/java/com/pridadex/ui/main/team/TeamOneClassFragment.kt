/*
 * The level-1 tab of the team pager. It lists level-1 mates under the level_1_friends title and
 * posts each first-page result on EventBus for TeamFragment's banner.
 */
package com.pridadex.ui.main.team

import com.meta.avive.R
import com.walletconnect.UiUtils.resolveString
import com.pridadex.ui.main.team.domain.TeamMate
import com.walletconnect.LevelOneTeamListEvent
import de.greenrobot.event.EventBus

class TeamOneClassFragment : BaseTeamClassFragment() {
    override fun getTitle(): String {
        return R.string.level_1_friends.resolveString()
    }

    override fun getLevel(): Int {
        return 1
    }

    /**
     * super runs first so the list is shown before the event is posted. A null list is posted as
     * it is.
     */
    override fun showTeamList(list: List<TeamMate>?) {
        super.showTeamList(list)
        EventBus.getDefault().post(LevelOneTeamListEvent(list))
    }
}
