/*
 * SVGAImageView subclass that adds no behaviour; @JvmOverloads provides the two-argument
 * constructor layout inflation uses.
 */
package com.android.svga.widgets

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView

class AwesomeImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SVGAImageView(context, attrs) {

}
