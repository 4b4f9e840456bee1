package com.zendetor.base.browser

/**
 * Settings of the Custom Tabs the SDK opens.
 */
object ParticleNetworkBrowser {
    /**
     * Initial height of an auth tab as a share of the screen height.
     */
    var percent: Float = 0.75f
}
