/*
 * Chooses a browser package for Custom Tabs. getDefaultBrowserPkg asks the package manager which
 * activity handles an https URL by default, and which services answer the Custom Tabs service
 * action. It returns the default browser when that browser supports Custom Tabs. Failing that, it
 * returns the first supporting package after names containing "chrome" are moved forward. If no
 * package supports Custom Tabs, it returns "no_customTab".
 */
package com.zendetor.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

val ALLOWED_CUSTOM_TABS_PACKAGES = arrayOf(
    "com.android.chrome",
    "com.google.android.apps.chrome",
    "com.chrome.beta",
    "com.chrome.dev",
)

fun Context.getCustomTabsBrowsers(): List<String> {
    val pkgList = ArrayList<String>()
    val activityIntent = Intent("android.support.customtabs.action.CustomTabsService")
    val resolveInfoList = packageManager.queryIntentServices(activityIntent, 0)
    for (info in resolveInfoList) {
        val serviceInfo = info.serviceInfo
        pkgList.add(serviceInfo.packageName)
    }
    // Chrome-based browsers come first
    return pkgList.sortedWith { r1, r2 ->
        when {
            r1.contains("chrome") -> -1
            r2.contains("chrome") -> 1
            else -> 0
        }
    }
}

fun Context.getDefaultBrowser(): String? {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://sdk-vendor.example/"))
    val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        ?: return null
    val activityInfo = resolveInfo.activityInfo ?: return null
    return activityInfo.packageName
}

fun Context.getDefaultBrowserPkg(): String {
    val defaultBrowser = getDefaultBrowser()
    val customTabsBrowsers = getCustomTabsBrowsers()
    return when {
        // The !! holds because the list contains only package names from the query, so a null
        // default never matches.
        customTabsBrowsers.contains(defaultBrowser) -> defaultBrowser!!
        customTabsBrowsers.isNotEmpty() -> customTabsBrowsers[0]
        else -> "no_customTab"
    }
}
