package com.pridadex.domains

/**
 * All fields are private and nullable, and nothing in this class sets them.
 */
class Country
{
    private var code : String? = null
    private var name : String? = null
    private var countryCode : String? = null
}
