/*
 * Carries a list of Badge plus private text, button and link strings.
 */
package com.pridadex.ui.main.badge.domains

class BadgeInfo {
    val list: List<Badge> = emptyList()
    private val text: String = ""
    private val button: String = ""
    private val link: String = ""
}
