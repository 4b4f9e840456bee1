/*
 * Gson-mapped team for a power stone; each field keeps its null or default value until
 * deserialization fills it.
 */
package com.pridadex.ui.main.force.switch_.domains

import com.google.gson.annotations.SerializedName

class TeamInfo {
    @SerializedName("team_id")
    var teamId: String? = null
        private set
    @SerializedName("is_leader")
    var isLeader = false
        private set
    @SerializedName("member_count")
    var memberCount = 0
        private set
    @SerializedName("members")
    var members: List<Member>? = null
        private set
}
