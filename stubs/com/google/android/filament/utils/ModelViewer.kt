// Stand-in for Filament's ModelViewer and its helpers (com.google.android.filament.utils, not
// served). A renderer is not rebuilt: the viewer keeps the surface, scene and loaded model's state
// and draws nothing on the surface.
package com.google.android.filament.utils

import android.view.MotionEvent
import android.view.SurfaceView
import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import com.google.android.filament.LightManager
import com.google.android.filament.Renderer
import com.google.android.filament.Scene
import com.google.android.filament.Skybox
import com.google.android.filament.View
import com.google.android.filament.gltfio.Animator
import java.nio.Buffer

class ModelViewer(val surfaceView: SurfaceView) {
    val engine = Engine()
    val scene = Scene()
    val view = View()
    val renderer = Renderer()
    /** The sun light's entity. */
    val light: Int = 1

    /** Set once a model is loaded. */
    var animator: Animator? = null
        private set

    /** Bytes of the loaded glTF model, 0 before one is loaded. */
    var modelSize: Int = 0
        private set

    /**
     * Takes a glTF model; [callback] would resolve the files it names. The stand-in keeps the
     * model's size and gives it an animator without animations.
     */
    fun loadModelGltf(buffer: Buffer, callback: (String) -> Buffer) {
        modelSize = buffer.remaining()
        animator = Animator(0)
    }

    fun transformToUnitCube() {
    }

    fun clearRootTransform() {
    }

    fun render(frameTimeNanos: Long) {
    }

    fun onTouchEvent(event: MotionEvent) {
    }
}

class AutomationEngine {
    class ViewerOptions {
        var autoScaleEnabled = true
    }

    class ViewerContent {
        var view: View? = null
        var sunlight: Int = 0
        var lightManager: LightManager? = null
        var scene: Scene? = null
        var renderer: Renderer? = null
        var indirectLight: IndirectLight? = null
    }

    val viewerOptions = ViewerOptions()
}

object KTXLoader {
    fun createIndirectLight(engine: Engine, buffer: Buffer): IndirectLight = IndirectLight()

    fun createSkybox(engine: Engine, buffer: Buffer): Skybox = Skybox()
}

object Utils {
    fun init() {
    }
}
