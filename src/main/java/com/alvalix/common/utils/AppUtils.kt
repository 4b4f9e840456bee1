package com.alvalix.common.utils

import android.content.Context
import android.content.pm.PackageManager
import com.zendetor.base.utils.MetaTool

object AppUtils {

    fun getMetaData(context: Context, key: String): String = MetaTool.getMetaData(context, key)

    /**
     * True when a package of that name is installed on the device.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
