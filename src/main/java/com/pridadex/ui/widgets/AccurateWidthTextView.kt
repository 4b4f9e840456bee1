/*
 * Narrows a multi-line text view to the width of its widest line. When every paragraph shares
 * center or right alignment, it shifts the drawing left to match. onMeasure shrinks the measured
 * width. onDraw works out the shift and calls drawShifted, which makes getCompoundPaddingRight
 * return the shift only while the parent draws. Single-line text and mixed alignments draw
 * unchanged.
 */
package com.pridadex.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.text.TextStyleUtil
import com.walletconnect.ParagraphAlignment
import kotlin.math.ceil

class AccurateWidthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 平移绘制期间临时替换右侧内边距
    var rightPaddingOverride: Int? = null

    init {
        TextStyleUtil.applyTypeface(this)
    }

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        // Matches onMeasure, which narrows only text with two or more lines.
        if (layout == null || layout.lineCount < 2) {
            super.onDraw(canvas)
            return
        }

        val alignment = resolveAlignment(layout)
        if (alignment == ParagraphAlignment.MIXED) {
            super.onDraw(canvas)
            return
        }

        val layoutWidth = layout.width
        // Rounded up so the widest line is never cut: 120.3 becomes 121.
        val textWidth = ceil(maxLineWidth(layout)).toInt()
        if (layoutWidth == textWidth) {
            super.onDraw(canvas)
            return
        }

        when (alignment) {
            ParagraphAlignment.CENTER -> {
                // Shifts left by half the spare width: layout 300, text 240 gives dx -30; a spare
                // of 61 gives -30, since integer division truncates.
                val dx = (layoutWidth - textWidth) * -1 / 2
                drawShifted(canvas, dx) { super.onDraw(it) }
            }

            ParagraphAlignment.RIGHT -> {
                // Shifts left by the whole spare width: layout 300, text 240 gives dx -60.
                val dx = (layoutWidth - textWidth) * -1
                drawShifted(canvas, dx) { super.onDraw(it) }
            }

            else -> super.onDraw(canvas)
        }
    }

    /**
     * While drawBlock runs, getCompoundPaddingRight returns dx; the override is cleared before the
     * canvas is restored.
     */
    fun drawShifted(canvas: Canvas, dx: Int, drawBlock: (Canvas) -> Unit) {
        rightPaddingOverride = dx
        canvas.save()
        canvas.translate(dx.toFloat(), 0f)
        drawBlock(canvas)
        rightPaddingOverride = null
        canvas.restore()
    }

    override fun getCompoundPaddingRight(): Int {
        return rightPaddingOverride ?: super.getCompoundPaddingRight()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (layout.lineCount < 2) {
            return
        }

        // 把测量宽度收窄到最长一行的宽度
        val textWidth = ceil(maxLineWidth(layout)).toInt()
        val diff = layout.width - textWidth
        setMeasuredDimension(measuredWidth - diff, measuredHeight)
    }

    /**
     * Reads each line's paragraph direction and alignment. ALIGN_NORMAL maps to LEFT in
     * left-to-right text and RIGHT otherwise, while ALIGN_OPPOSITE maps the other way round.
     */
    private fun resolveAlignment(layout: Layout): ParagraphAlignment {
        val paragraphAlignments = List(layout.lineCount) { index ->
            if (index !in 0 until layout.lineCount) {
                null
            } else {
                val isLtr = layout.getParagraphDirection(index) == Layout.DIR_LEFT_TO_RIGHT
                val alignment = layout.getParagraphAlignment(index)
                when {
                    alignment.name == "ALIGN_RIGHT" -> ParagraphAlignment.RIGHT
                    alignment.name == "ALIGN_LEFT" -> ParagraphAlignment.LEFT
                    alignment == Layout.Alignment.ALIGN_CENTER -> ParagraphAlignment.CENTER
                    isLtr && alignment == Layout.Alignment.ALIGN_NORMAL -> ParagraphAlignment.LEFT
                    isLtr && alignment == Layout.Alignment.ALIGN_OPPOSITE -> ParagraphAlignment.RIGHT
                    alignment == Layout.Alignment.ALIGN_NORMAL -> ParagraphAlignment.RIGHT
                    else -> ParagraphAlignment.LEFT
                }
            }
        }.filterNotNull()

        // 各段落对齐方式不一致时视为混合
        val distinct = paragraphAlignments.distinct()
        // Lines CENTER, CENTER, LEFT give MIXED; all CENTER gives CENTER.
        return if (distinct.size > 1) {
            ParagraphAlignment.MIXED
        } else {
            distinct.firstOrNull() ?: ParagraphAlignment.LEFT
        }
    }

    companion object {
        @JvmStatic
        fun maxLineWidth(layout: Layout): Float {
            // Only called here after a check for at least two lines.
            return List(layout.lineCount) { layout.getLineWidth(it) }.max()
        }
    }
}
