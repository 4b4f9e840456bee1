/*
 * One slot of the PIN indicator, showing either an input line (empty) or a circle (filled).
 * initView inflates the item layout, keeps both child views and hides the circle, so a new slot
 * starts empty. setPwd switches the slot to filled, and PasswordInputLayout.refreshDots switches
 * it back by setting the two views directly.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.walletconnect.ViewIds2
import com.zendetor.auth.R

class PasswordItem : LinearLayout {

    var circleView: ImageView? = null
    /**
     * These are nullable because findViewById may find nothing, but setPwd and refreshDots
     * dereference both with !!.
     */
    var lineEdit: EditText? = null

    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.ac_password_input_item, this, true).apply {
            circleView = findViewById(ViewIds2.ivPwdCircle)
            lineEdit = findViewById(ViewIds2.etPwdLine)
        }
        // INVISIBLE rather than GONE keeps the circle's space, so the slot keeps its size when
        // toggled.
        circleView?.visibility = INVISIBLE
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun setPwd() {
        lineEdit!!.visibility = INVISIBLE
        circleView!!.visibility = VISIBLE
    }

}
