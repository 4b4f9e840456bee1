package com.pridadex.ui.main.force.switch_.domains

import com.walletconnect.NameAlias

class TeamInfo {
    @NameAlias("team_id")
    var teamId: String? = null
        private set
    @NameAlias("is_leader")
    var isLeader = false
        private set
    /**
     * memberCount is read from its own key and is not derived from members.
     */
    @NameAlias("member_count")
    var memberCount = 0
        private set
    @NameAlias("members")
    var members: List<Member>? = null
        private set
}
