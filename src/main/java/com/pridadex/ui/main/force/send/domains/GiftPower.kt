/*
 * Gson-mapped gift power entry; every field has a private setter, so values come only from
 * deserialization or code inside the class.
 */
package com.pridadex.ui.main.force.send.domains

import com.google.gson.annotations.SerializedName

    class GiftPower {
        @SerializedName("receiver_power")
        var receiverPower = 0
            private set
        @SerializedName("force_box_id")
        var forceStoneId: String? = null
            private set
        var power = 0
            private set
        var name: String? = null
            private set
    }
