/*
 * setAddress turns the lowercased address into a four-int seed. A xorshift generator fed by that
 * seed draws three colours and half of each grid row, and setAddress stores them for onDraw, which
 * paints the cells inside a circle. Until setAddress runs, every cell is 0 and colors[0] is 0
 * (transparent), so nothing visible is drawn.
 */
package com.zendetor.gui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A round identicon drawn from a wallet address: an 8x8 grid, mirrored left to right, whose
 * cells and three colours follow from the address, so one address always shows the same picture.
 */
class BlockiesIdenticon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var cells = IntArray(SIZE * SIZE)
    private val colors = IntArray(3)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clip = Path()

    fun setAddress(address: String?) {
        // Each character folds into seed[i % 4] as seed*31 + code, since (s shl 5) - s equals
        // 31*s, and overflow wraps around. For "0x": seed[0] = 48, seed[1] = 120.
        val seed = IntArray(4)
        (address ?: "").lowercase().forEachIndexed { i, c ->
            seed[i % 4] = (seed[i % 4] shl 5) - seed[i % 4] + c.code
        }
        fun next(): Double {
            val t = seed[0] xor (seed[0] shl 11)
            seed[0] = seed[1]; seed[1] = seed[2]; seed[2] = seed[3]
            seed[3] = seed[3] xor (seed[3] shr 19) xor t xor (t shr 8)
            // The seed word is read as unsigned and divided by 2^32, so each draw lies in [0, 1).
            return (seed[3].toLong() and 0xffffffffL) / 4294967296.0
        }
        fun color(): Int = Color.HSVToColor(
            floatArrayOf((next() * 360).toFloat(), (0.4 + next() * 0.6).toFloat(), (0.5 + next() * 0.4).toFloat())
        )
        colors[0] = color()
        colors[1] = color()
        colors[2] = color()
        val grid = IntArray(SIZE * SIZE)
        for (y in 0 until SIZE) {
            for (x in 0 until SIZE / 2) {
                // Truncation gives 0, 1 or 2 as an index into colors; 2 comes only from draws of
                // at least 2/2.3 ≈ 0.87.
                val value = (next() * 2.3).toInt()
                grid[y * SIZE + x] = value
                grid[y * SIZE + SIZE - 1 - x] = value
            }
        }
        cells = grid
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The cell size comes from the shorter side, so the grid stays square and the clip oval is
        // a circle.
        val cell = minOf(width, height) / SIZE.toFloat()
        clip.reset()
        clip.addOval(RectF(0f, 0f, cell * SIZE, cell * SIZE), Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        for (i in cells.indices) {
            paint.color = colors[cells[i]]
            val x = (i % SIZE) * cell
            val y = (i / SIZE) * cell
            canvas.drawRect(x, y, x + cell, y + cell, paint)
        }
        canvas.restore()
    }

    private companion object {
        const val SIZE = 8
    }
}
