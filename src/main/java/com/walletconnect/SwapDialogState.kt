package com.walletconnect

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * The wallet GUI's loading dialog: a small spinning image over the screen while a request runs.
 * Callers show it, then stop the animation and dismiss the dialog when the work ends.
 */
object SwapDialogState {
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var animationDrawable: AnimationDrawable? = null

    @JvmStatic
    fun show(context: Context) {
        dialog?.dismiss()
        val animation = ContextCompat.getDrawable(context, R.drawable.pn_loading_animation) as AnimationDrawable
        val image = ImageView(context)
        image.setImageDrawable(animation)
        val loading = Dialog(context)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loading.setContentView(image)
        loading.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loading.setCancelable(false)
        loading.setOnDismissListener {
            if (dialog === loading) {
                dialog = null
                animationDrawable = null
            }
        }
        loading.show()
        animation.start()
        animationDrawable = animation
        dialog = loading
    }
}
