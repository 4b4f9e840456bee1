package com.zendetor.gui.router
object PNRouter { @JvmStatic fun build(path: RouterPath): RouterNavigation = RouterNavigation() }
class RouterNavigation { fun navigation(a: android.app.Activity? = null) {} }
