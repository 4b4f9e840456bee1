package com.pridadex.ui.main.force.switch_.domains

import com.walletconnect.Counter
import com.walletconnect.NameAlias

class SwitchPowerInfo : Counter {
    @NameAlias("force_stone_id")
    var forceStoneId: String? = null
        private set
    var name: String? = null
        private set
    var power = 0
        private set
    var type = 0
        private set

    @NameAlias("buff_ratio")
    var buffRatio: Double = 0.0
        private set

    @NameAlias("team_info")
    var teamInfo: TeamInfo? = null
        private set

    private var status: String? = null

    /**
     * 0 only when status is exactly "init"; any other status, including null, gives 1.
     */
    override val count: Int
        get() = if (STATUS_INIT == status) 0 else 1

    companion object {
        private const val STATUS_INIT = "init"
    }
}
