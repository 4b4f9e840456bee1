/*
 * Reads one entry from the app's manifest meta-data as text, returning an empty string when the
 * bundle or key is absent or the lookup throws.
 */
package com.zendetor.base.utils

import android.content.Context
import android.content.pm.PackageManager

object MetaTool {

    fun getMetaData(context: Context, key: String): String {
        var retValue = ""
        try {
            val appi = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            appi.metaData?.let { metaData ->
                metaData[key]?.let {
                    // Non-string values such as numbers become text through toString.
                    retValue = it.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return retValue
    }
}
