/*
 * Holds a status id, name and icon, all private and fixed at their defaults.
 */
package com.pridadex.ui.main.me.status.domains

class UserStatus {
    private val id = 0
    private val name = ""
    private val icon = ""
}
