/*
 * Shows success, error and neutral toasts through Toasty, using the context from ParticleNetwork
 * and the app's drawables and colours. The object's init block configures Toasty once, on first
 * use of any method. Overloads that take a resource id or a title pass an explicit icon drawable,
 * tint and text colour. Overloads that take only a String use the shorter Toasty.custom form with
 * a drawable resource and a colour resource.
 */
package com.zendetor.gui.utils

import android.widget.Toast
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import es.dmoral.toasty.R as ToastyR
import es.dmoral.toasty.Toasty

@Keep
object ToastyUtil {

    /**
     * Icons keep their own colours, toasts queue instead of replacing each other, and the dark
     * system theme does not change them.
     */
    init {
        Toasty.Config.getInstance()
            .tintIcon(false)
            .allowQueue(true)
            .supportDarkTheme(false)
            .apply()
    }

    /**
     * Uses an empty title and the resolved string as the message. The drawable is loaded through
     * AppCompatResources, while the titled overloads call context.getDrawable directly.
     */
    fun showError(@StringRes msgId: Int) {
        val context = ParticleNetwork.context
        Toasty.custom(
            context,
            "",
            context.getString(msgId),
            AppCompatResources.getDrawable(context, R.drawable.pn_ic_toast_error),
            ContextCompat.getColor(context, R.color.toastError),
            ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
            Toast.LENGTH_SHORT,
            true,
            true
        ).show()
    }

    /**
     * Titled variant: the message text is white instead of the library default.
     */
    fun showError(title: CharSequence, message: String) {
        val context = ParticleNetwork.context
        Toasty.custom(
            context,
            title,
            message,
            context.getDrawable(R.drawable.pn_ic_toast_error),
            context.getColor(R.color.toastError),
            context.getColor(R.color.white),
            Toast.LENGTH_SHORT,
            true,
            true
        ).show()
    }

    /**
     * Unlike the other Toasty.custom calls, this one uses LENGTH_LONG and passes false as its last flag.
     */
    fun showSuccess(title: CharSequence, message: String) {
        val context = ParticleNetwork.context
        Toasty.custom(
            context,
            title,
            message,
            context.getDrawable(R.drawable.pn_ic_toast_success),
            context.getColor(R.color.toastSuccess),
            context.getColor(R.color.white),
            Toast.LENGTH_LONG,
            true,
            false
        ).show()
    }

    /**
     * The only toast built with no icon; its flag after the duration is false, unlike the
     * icon-bearing overloads.
     */
    fun showNormal(@StringRes msgId: Int) {
        val context = ParticleNetwork.context
        Toasty.custom(
            context,
            "",
            context.getString(msgId),
            null,
            ContextCompat.getColor(context, R.color.toastNormal),
            ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
            Toast.LENGTH_SHORT,
            false,
            true
        ).show()
    }

    /**
     * Same shape as showError(Int), differing only in the success drawable and the toastSuccess
     * tint.
     */
    fun showSuccess(@StringRes msgId: Int) {
        val context = ParticleNetwork.context
        Toasty.custom(
            context,
            "",
            context.getString(msgId),
            AppCompatResources.getDrawable(context, R.drawable.pn_ic_toast_success),
            ContextCompat.getColor(context, R.color.toastSuccess),
            ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
            Toast.LENGTH_SHORT,
            true,
            true
        ).show()
    }

    /**
     * The resource form's last flag is false for every success toast and true for every error toast.
     */
    fun showSuccessLong(message: String) {
        Toasty.custom(
            ParticleNetwork.context,
            message,
            R.drawable.pn_ic_toast_success,
            R.color.toastSuccess,
            Toast.LENGTH_LONG,
            false
        ).show()
    }

    /**
     * Short-duration counterpart of showSuccessLong, with the same drawable and colour resources.
     */
    fun showSuccess(message: String) {
        Toasty.custom(
            ParticleNetwork.context,
            message,
            R.drawable.pn_ic_toast_success,
            R.color.toastSuccess,
            Toast.LENGTH_SHORT,
            false
        ).show()
    }

    /**
     * Error counterpart of showSuccessLong, with a long duration and the error drawable and
     * colour.
     */
    fun showErrorLong(message: String) {
        Toasty.custom(
            ParticleNetwork.context,
            message,
            R.drawable.pn_ic_toast_error,
            R.color.toastError,
            Toast.LENGTH_LONG,
            true
        ).show()
    }

    fun showError(message: String) {
        Toasty.custom(
            ParticleNetwork.context,
            message,
            R.drawable.pn_ic_toast_error,
            R.color.toastError,
            Toast.LENGTH_SHORT,
            true
        ).show()
    }
}
