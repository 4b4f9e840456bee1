package com.walletconnect

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.LinearLayout

/**
 * The sign screen's number pad: a 3 x 4 grid of 1-9, an empty cell, 0 and delete (positions 0 to
 * 11); the owner handles the taps through gridView's item click listener.
 */
class PasswordKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val gridView = GridView(context).apply {
        numColumns = 3
        adapter = ArrayAdapter(
            context, android.R.layout.simple_list_item_1,
            listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", context.getString(R.string.ac_delete))
        )
    }

    init {
        addView(gridView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
