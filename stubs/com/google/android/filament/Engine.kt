// Stand-in for Google Filament's engine objects (com.google.android.filament, not served by any
// registry here). A renderer is not rebuilt: these hold the scene state the NFT 3D viewer sets and
// draw nothing.
package com.google.android.filament

class Engine {
    val lightManager = LightManager()

    fun createFence(): Fence = Fence()

    fun destroyFence(fence: Fence) {
        fence.destroyed = true
    }
}

class LightManager

class Renderer

class View

class Skybox

class IndirectLight {
    var intensity: Float = 30_000.0f
}

class Scene {
    var skybox: Skybox? = null
    var indirectLight: IndirectLight? = null
}

/** Nothing is queued on this stand-in's GPU, so a fence is signalled as soon as it exists. */
class Fence {
    enum class Mode { FLUSH, DONT_FLUSH }

    enum class FenceStatus { ERROR, CONDITION_SATISFIED, TIMEOUT_EXPIRED }

    internal var destroyed = false

    fun wait(mode: Mode, timeout: Long): FenceStatus =
        if (destroyed) FenceStatus.ERROR else FenceStatus.CONDITION_SATISFIED
}
