package com.pridadex.rank.domains

import com.walletconnect.vj4

class Rank constructor() {
    val active: Int
    val ranking: String?
    private val city: String?

    @vj4("full_country")
    val countryDisplay: String?

    init {
        // Every field starts as 0 or an empty string.
        this.active = 0
        this.ranking = ""
        this.city = ""
        this.countryDisplay = ""
    }
}
