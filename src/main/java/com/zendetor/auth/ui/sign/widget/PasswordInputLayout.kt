/*
 * Six-slot PIN indicator. initView inflates the layout, looks up the six PasswordItem children and
 * keeps them in order in items. Callers append or remove digits in the public pinValues list and
 * then call refreshDots, which redraws every slot from the list's length; this class never changes
 * pinValues itself. callback holds the listener that SignSendContentView fires when the sixth
 * digit is entered.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.walletconnect.PasswordInputCallback
import com.walletconnect.ViewIds2
import com.zendetor.auth.R

class PasswordInputLayout : LinearLayout {

    private lateinit var item1: PasswordItem
    private lateinit var item2: PasswordItem
    private lateinit var item3: PasswordItem
    private lateinit var item4: PasswordItem
    private lateinit var item5: PasswordItem
    private lateinit var item6: PasswordItem
    /**
     * The order here decides which slot fills first: the slot at index i shows as filled once i+1
     * digits are entered.
     */
    private val items: ArrayList<PasswordItem> = arrayListOf()

    /**
     * refreshDots reads only the size of this list; the keypad handler in SignSendContentView
     * keeps it at six entries or fewer.
     */
    val pinValues: ArrayList<String> = arrayListOf()

    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.ac_password_input, this, true)
        // !! throws NullPointerException if the inflated layout lacks any of the six ids.
        item1 = findViewById<PasswordItem>(ViewIds2.pwdItem1)!!
        item2 = findViewById<PasswordItem>(ViewIds2.pwdItem2)!!
        item3 = findViewById<PasswordItem>(ViewIds2.pwdItem3)!!
        item4 = findViewById<PasswordItem>(ViewIds2.pwdItem4)!!
        item5 = findViewById<PasswordItem>(ViewIds2.pwdItem5)!!
        item6 = findViewById<PasswordItem>(ViewIds2.pwdItem6)!!
        items.apply {
            add(item1)
            add(item2)
            add(item3)
            add(item4)
            add(item5)
            add(item6)
        }
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    /**
     * SignSendContentView invokes this callback, not this class, with the joined digits.
     */
    var callback: PasswordInputCallback? = null
    fun setPasswordInputLayoutCallback(callback: PasswordInputCallback) {
        this.callback = callback
    }

    /**
     * Example: with 2 digits, slots 0 and 1 show the circle and slots 2 to 5 show the line. With
     * six or more digits, all six slots are filled.
     */
    fun refreshDots() {
        val dotCount = pinValues.size
        items.forEachIndexed { index, item ->
            if (index < dotCount) {
                item.setPwd()
            } else {
                // Resetting the slots past the count lets a backspace turn a filled circle back
                // into a line.
                item.lineEdit!!.visibility = VISIBLE
                item.circleView!!.visibility = INVISIBLE
            }
        }
    }
}
