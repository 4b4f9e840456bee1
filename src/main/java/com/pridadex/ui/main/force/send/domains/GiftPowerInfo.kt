/*
 * Exposes the caller's gift-power ArrayList, uncopied, as a List, plus a used flag.
 */
package com.pridadex.ui.main.force.send.domains

class GiftPowerInfo(giftPowerList: ArrayList<GiftPower>, val isUsedGiftPower: Boolean) {
    val giftPowerList: List<GiftPower> = giftPowerList
}
