// Stand-in for circleprogresskt's DonutProgress (the Kotlin port is not served; the served Java
// library lives in another package): a horizontal progress bar, 0..100, which is what the NFT
// detail screens show a 3D model download with.
package com.github.lzyzsd.circleprogresskt

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class DonutProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        max = 100
    }
}
