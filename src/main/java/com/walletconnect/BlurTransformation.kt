/*
 * Shrinks the input by sampling, blurs it with a horizontal box pass and then a vertical one, and
 * returns the small blurred bitmap. The result is not scaled back up, so each side stays sampling
 * times smaller than the input.
 */
package com.walletconnect

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs an image (the blurred NFT backdrop): a box blur over a scaled-down copy, run horizontally
 * then vertically, [radius] pixels each way.
 */
class BlurTransformation(private val radius: Int = 8, private val sampling: Int = 4) : Transformation {
    /**
     * The key includes radius and sampling, so blurs made with different settings are cached
     * separately.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // The maxOf keeps at least one pixel per side; for example, a 3-pixel-wide input with
        // sampling 4 gives width 1 instead of 0.
        val width = maxOf(1, input.width / sampling)
        val height = maxOf(1, input.height / sampling)
        val small = Bitmap.createScaledBitmap(input, width, height, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        val pass = boxBlur(pixels, width, height, horizontal = true)
        val result = boxBlur(pass, width, height, horizontal = false)
        return Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun boxBlur(src: IntArray, width: Int, height: Int, horizontal: Boolean): IntArray {
        val out = IntArray(src.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in -radius..radius) {
                    val xx = if (horizontal) x + k else x
                    val yy = if (horizontal) y else y + k
                    // Neighbours outside the image are skipped rather than clamped, so edge pixels
                    // average fewer samples. n is at least 1 because k = 0 is always inside the
                    // image.
                    if (xx !in 0 until width || yy !in 0 until height) continue
                    val c = src[yy * width + xx]
                    // ushr reads alpha as unsigned. The other channels are shifted and masked, so
                    // 0xFF102030 gives a=255, r=16, g=32 and b=48.
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                out[y * width + x] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        return out
    }
}
