/*
 * Gson-mapped power stone entry for the switch list, holding its optional team; setters are
 * private, so values come from deserialization.
 */
package com.pridadex.ui.main.force.switch_.domains

import com.walletconnect.Counter
import com.google.gson.annotations.SerializedName

class SwitchPowerInfo : Counter {
    @SerializedName("force_stone_id")
    var forceStoneId: String? = null
        private set
    var name: String? = null
        private set
    var power = 0
        private set
    var type = 0
        private set

    @SerializedName("buff_ratio")
    var buffRatio: Double = 0.0
        private set

    @SerializedName("team_info")
    var teamInfo: TeamInfo? = null
        private set

    private var status: String? = null

    /**
     * "init" gives 0; any other status, including a null one, gives 1.
     */
    override fun count(): Int = if (STATUS_INIT == status) 0 else 1

    companion object {
        private const val STATUS_INIT = "init"
    }
}
