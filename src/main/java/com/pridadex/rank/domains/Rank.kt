/*
 * Holds one ranking entry parsed by Gson; init supplies zero and empty-string defaults for keys
 * the JSON omits.
 */
package com.pridadex.rank.domains

import com.google.gson.annotations.SerializedName

class Rank constructor() {
    val active: Int
    val ranking: String?
    private val city: String?

    @SerializedName("full_country")
    val countryDisplay: String?

    init {
        this.active = 0
        this.ranking = ""
        this.city = ""
        this.countryDisplay = ""
    }
}
