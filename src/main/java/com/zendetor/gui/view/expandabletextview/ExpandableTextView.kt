package com.zendetor.gui.view.expandabletextview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The NFT detail screens' description: a text shown on at most [collapsedLines] lines; a tap
 * shows it whole and a second tap folds it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val textView = TextView(context)
    private var collapsed = true

    var collapsedLines = 3
        set(value) {
            field = value
            if (collapsed) textView.maxLines = value
        }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        orientation = VERTICAL
        textView.maxLines = collapsedLines
        addView(textView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            collapsed = !collapsed
            textView.maxLines = if (collapsed) collapsedLines else Int.MAX_VALUE
        }
    }
}
