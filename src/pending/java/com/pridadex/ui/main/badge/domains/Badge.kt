package com.pridadex.ui.main.badge.domains

import com.walletconnect.vj4

class Badge {
    private val type = 0

    val id = 0
    val name = ""

    val icon = ""
    @vj4("icon_big")
    val iconBig = ""
    @vj4("icon_share")
    val iconShare = ""
    @vj4("level_icon")
    val levelIcon = ""


    @vj4("share_text")
    val shareText = ""

    @vj4("share_link")
    val shareLink = ""
    @vj4("obtain_at")
    val obtainTime = 0
    @vj4("is_avatar")
    val isAvatar = false
    @vj4("can_set_avatar")
    private val canSetAvatar = false
    @vj4("open_link")
    val openBoxLink: String = ""

    /**
     * type is private, so callers can test it only through this flag. The flag is true only when
     * type is 1.
     */
    val isTypeOne: Boolean
        get() = type == 1

}
