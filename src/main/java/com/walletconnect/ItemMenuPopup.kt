package com.walletconnect

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.blankj.utilcode.util.SizeUtils

/** One entry of an [ItemMenuPopup]: its title and an optional icon (-1 for none). */
class PopupMenuItem {
    var title: String? = null
    var iconRes: Int = -1
}

/** Drawables of the item menu: the menu's shadowed background and an entry's pressed state. */
object PopupDrawable {
    @JvmField
    val bg_shadow: Int = R.drawable.pn_popup_bg_shadow

    @JvmField
    val selector_item: Int = R.drawable.pn_popup_selector_item
}

/** Open animations of the item menu, by the corner it grows from. */
object PopupStyle {
    @JvmField
    val Animation_top_left: Int = R.style.PnPopupAnimation
    @JvmField
    val Animation_top_right: Int = R.style.PnPopupAnimation
    @JvmField
    val Animation_bottom_left: Int = R.style.PnPopupAnimation
    @JvmField
    val Animation_bottom_right: Int = R.style.PnPopupAnimation
}

/**
 * A small pop-up menu shown at a touch point over [anchorView]; the caller fills [menuItems],
 * builds [menuLayout] with one view per entry and places the window.
 */
class ItemMenuPopup(val context: Context, val anchorView: View) : PopupWindow(context) {

    fun interface OnMenuItemClickListener {
        fun onClick(view: View, position: Int)
    }

    /** Hands a tap on entry [position] to [itemClickListener] and closes the menu. */
    inner class ItemClickHandler(private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            itemClickListener?.onClick(v, position)
            dismiss()
        }
    }

    val menuItems: MutableList<PopupMenuItem> = mutableListOf()
    lateinit var menuLayout: LinearLayout
    var itemClickListener: OnMenuItemClickListener? = null
    val itemWidth: Int = SizeUtils.dp2px(160f)
    var popupWidth: Int = 0
    var popupHeight: Int = 0
    var showX: Int = 0
    var showY: Int = 0
    val offset: Int = SizeUtils.dp2px(4f)

    /** The screen size in pixels, for choosing the side the menu opens to. */
    val screenSize: Point
        get() {
            val point = Point()
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
            return point
        }

    init {
        isFocusable = true
        isOutsideTouchable = true
    }
}
