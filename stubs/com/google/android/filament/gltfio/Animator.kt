// Stand-in for Filament gltfio's Animator (not served): the loaded model's animations. The
// stand-in loader reads no animations, so applying one changes nothing.
package com.google.android.filament.gltfio

class Animator(val animationCount: Int) {
    fun applyAnimation(animationIndex: Int, time: Float) {
        require(animationIndex in 0 until animationCount) { "no animation $animationIndex" }
    }

    fun updateBoneMatrices() {
    }
}
