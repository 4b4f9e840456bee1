/*
 * Extends SVGAImageView with two constructors; the one-argument form delegates with a null
 * AttributeSet, and nothing else is added.
 */
package com.brivotec.widgets

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView

class AwesomeImageView : SVGAImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

    }
}
