/*
 * Holds one badge as Gson parses it: SerializedName maps the snake_case JSON keys onto the
 * properties, and any key missing from the JSON leaves its empty, zero or false default.
 */
package com.pridadex.ui.main.badge.domains

import com.google.gson.annotations.SerializedName

class Badge {
    private val type = 0

    val id = 0
    val name = ""

    val icon = ""
    @SerializedName("icon_big")
    val iconBig = ""
    @SerializedName("icon_share")
    val iconShare = ""
    @SerializedName("level_icon")
    val levelIcon = ""


    @SerializedName("share_text")
    val shareText = ""

    @SerializedName("share_link")
    val shareLink = ""
    @SerializedName("obtain_at")
    val obtainTime = 0
    @SerializedName("is_avatar")
    val isAvatar = false
    @SerializedName("can_set_avatar")
    private val canSetAvatar = false
    @SerializedName("open_link")
    val openBoxLink: String = ""

    /**
     * True only when the parsed type field equals 1.
     */
    val isTypeOne: Boolean
        get() = type == 1

}
