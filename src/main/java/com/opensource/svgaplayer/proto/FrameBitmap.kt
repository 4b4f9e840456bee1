/*
 * Pairs a frame index with a bitmap that may be absent.
 */
package com.opensource.svgaplayer.proto

import android.graphics.Bitmap

class FrameBitmap(var frameIndex: Int, var bitmap: Bitmap?) {

    fun isEnable(): Boolean {
        return bitmap != null && !bitmap!!.isRecycled
    }

    /**
     * Only a live bitmap from a frame strictly earlier than curFrameIndex qualifies, so an equal
     * index returns false.
     */
    fun shouldRecycle(curFrameIndex: Int): Boolean {
        return isEnable() && frameIndex < curFrameIndex
    }
}
