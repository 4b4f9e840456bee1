/*
 * Decodes SVG sources into bitmaps. Factory.create returns a decoder only when the MIME type is
 * SVG or the bytes start with the tag-start marker and contain the SVG tag within the first 1024
 * bytes. Otherwise it returns null. decode parses the document and takes an intrinsic size from
 * the viewBox or from the document's own size. It scales that size to the request, forces the root
 * to 100% and renders onto a new canvas.
 */
package com.walletconnect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import kotlin.math.roundToInt
import kotlinx.coroutines.runInterruptible

internal class SvgDecoder(
    private val source: ImageSource,
    private val options: Options,
    private val useViewBox: Boolean
) : Decoder {

    /**
     * runInterruptible lets coroutine cancellation interrupt the blocking parse and render.
     */
    override suspend fun decode(): DecodeResult = runInterruptible {
        val document = source.source().use { SvgParser().parse(it.inputStream()) }
        val root = document.root ?: throw IllegalArgumentException("SVG document is empty")
        val viewBox = root.viewBox?.let { RectF(it.minX, it.minY, it.minX + it.width, it.minY + it.height) }
        val intrinsicWidth = if (useViewBox && viewBox != null) viewBox.width() else document.sizeFor(document.dpi).width
        val intrinsicHeight = if (useViewBox && viewBox != null) viewBox.height() else document.sizeFor(document.dpi).height

        // A pixel request is used as given; otherwise the intrinsic size is used, or 512 when that
        // is not positive.
        val requestedWidth = when (val size = options.size.width) {
            is Dimension.Pixels -> size.value
            else -> if (intrinsicWidth > 0f) intrinsicWidth else 512f
        }
        val requestedHeight = when (val size = options.size.height) {
            is Dimension.Pixels -> size.value
            else -> if (intrinsicHeight > 0f) intrinsicHeight else 512f
        }
        val width: Int
        val height: Int
        // Without a positive intrinsic size no aspect ratio can be kept, so the requested size is
        // used directly.
        if (!(intrinsicWidth > 0f && intrinsicHeight > 0f)) {
            width = requestedWidth.roundToInt()
            height = requestedHeight.roundToInt()
        } else {
            val widthScale = requestedWidth / intrinsicWidth
            val heightScale = requestedHeight / intrinsicHeight
            // For intrinsic 100x50 and request 200x200, widthScale is 2 and heightScale is 4. FIT
            // picks 2, giving 200x100; FILL picks 4, giving 400x200.
            val scale = when (options.scale) {
                Scale.FILL -> maxOf(widthScale, heightScale)
                Scale.FIT -> minOf(widthScale, heightScale)
            }
            // toInt truncates, so fractional sizes round down.
            width = (intrinsicWidth * scale).toInt()
            height = (intrinsicHeight * scale).toInt()
        }
        // A viewBox of the intrinsic size lets the 100% width and height below stretch the drawing
        // to fill the bitmap.
        if (viewBox == null && intrinsicWidth > 0f && intrinsicHeight > 0f) {
            root.viewBox = SvgDocument.ViewBox(0f, 0f, intrinsicWidth, intrinsicHeight)
        }
        root.width = SvgParser.parseLength("100%")
        root.height = SvgParser.parseLength("100%")
        // A software Canvas cannot draw into a hardware bitmap, so that config falls back to
        // ARGB_8888.
        val config = options.config.takeIf { !(Build.VERSION.SDK_INT >= 26 && it == Bitmap.Config.HARDWARE) } ?: Bitmap.Config.ARGB_8888
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        val renderOptions = RenderOptions().apply {
            // Uses the canvas bounds when the render options carry no viewBox of their own.
            if (this.viewBox == null) {
                this.viewBox = SvgDocument.ViewBox(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
            }
        }
        SvgRenderer(canvas, document.dpi).render(document, renderOptions)
        DecodeResult(
            drawable = BitmapDrawable(options.context.resources, bitmap),
            isSampled = true
        )
    }

    class Factory(
        private val useViewBox: Boolean = true
    ) : Decoder.Factory {
        override fun create(result: ResultBitmap, options: Options): Decoder? {
            if (!isSvg(result)) return null
            return SvgDecoder(result.source, options, useViewBox)
        }

        private fun isSvg(result: ResultBitmap): Boolean {
            if (result.mimeType == "image/svg+xml") return true
            val source = result.source.source()
            if (!source.rangeEquals(0L, TagMatchers.TAG_START)) return false
            // Search for the SVG tag within the first 1024 bytes.
            val bytes = TagMatchers.SVG_TAG.data
            require(bytes.isNotEmpty()) { "bytes is empty" }
            val firstByte = bytes[0]
            // Limits the search so a match ends within the first 1024 bytes; a 4-byte tag gives
            // toIndex 1020.
            val toIndex = 1024L - bytes.size
            var fromIndex = 0L
            var index: Long
            while (true) {
                if (fromIndex >= toIndex) {
                    index = -1L
                    break
                }
                // Jumps to each occurrence of the tag's first byte and checks the whole tag there.
                // A miss resumes one byte later.
                index = source.indexOf(firstByte, fromIndex, toIndex)
                if (index == -1L || source.rangeEquals(index, TagMatchers.SVG_TAG)) break
                fromIndex = index + 1
            }
            return index != -1L
        }

        /**
         * Factories with the same useViewBox compare equal, matching hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory && useViewBox == other.useViewBox
        }

        override fun hashCode(): Int = useViewBox.hashCode()
    }
}
