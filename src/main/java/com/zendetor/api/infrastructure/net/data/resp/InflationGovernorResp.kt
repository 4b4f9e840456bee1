/*
 * Inflation governor parameters. The rates are doubles and foundationTerm is an integer, all
 * matched to JSON keys by property name.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class InflationGovernorResp(
    val foundation: Double,
    val foundationTerm: Int,
    val initial: Double,
    val taper: Double,
    val terminal: Double
)
