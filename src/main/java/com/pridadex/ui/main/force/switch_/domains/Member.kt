/*
 * Gson-mapped team member whose count() marks blank placeholders.
 */
package com.pridadex.ui.main.force.switch_.domains

import android.text.TextUtils
import com.walletconnect.Counter
import com.google.gson.annotations.SerializedName

class Member : Counter {
    companion object {
        private val EMPTY_MEMBER = Member()
        @JvmStatic
        val emptyMember: Member
            get() = EMPTY_MEMBER
    }

    private val type = 0
    val name = ""
    @SerializedName("success_power")
    val successPower = 0
    val power = 0
    @SerializedName("buff_ratio")
    val buffRatio: Double = 0.0
    @SerializedName("user_id")
    val userId = -1
    @SerializedName("user_name")
    val userName = ""

    /**
     * Example: emptyMember has name "" and userId -1, so count is 1; a member with userId 0 or
     * higher counts 0, whatever its name.
     */
    override fun count(): Int = if (TextUtils.isEmpty(name) && userId < 0) 1 else 0
}
