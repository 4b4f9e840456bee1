package com.zendetor.network.service

/**
 * The redirect_type an auth page returns for a login or logout.
 */
enum class RedirectType(val value: String) {
    login("login"),
    logout("logout"),
}
