package com.pridadex.ui.web
import android.content.Context
class AviveJSBrowserActivity : android.app.Activity() {
    companion object Launcher {
        @JvmField val Companion: Launcher = this
        @JvmStatic fun launch(context: Context?, url: String?) {}
        @JvmStatic fun start(context: Context?, url: String?) {}
    }
}
