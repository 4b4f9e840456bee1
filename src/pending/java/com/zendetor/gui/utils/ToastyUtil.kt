package com.zendetor.gui.utils

import android.widget.Toast
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.walletconnect.jq3
import com.walletconnect.m45

@Keep
object ToastyUtil {

    /**
     * The values read from a, b, e, f and g are written back unchanged. Only c, d and h receive
     * new values: false, true and false.
     */
    init {
        val t = m45.a
        val g = m45.b
        val typeface = m45.a
        val x = m45.e
        val y = m45.f
        val ts = m45.g

        m45.a = t
        m45.b = g
        m45.c = false
        m45.d = true
        m45.e = x
        m45.f = y
        m45.g = ts

        m45.h = false
    }

    fun showError(@StringRes msgId: Int) {
        val context = ParticleNetwork.context
        m45.b(
            context,
            "",
            context.getString(msgId),
            AppCompatResources.getDrawable(context, R.drawable.pn_ic_toast_error),
            ContextCompat.getColor(context, R.color.toastError),
            ContextCompat.getColor(context, jq3.defaultTextColor),
            Toast.LENGTH_SHORT,
            true,
            true
        ).show()
    }

    /**
     * Titled variant: the message text is white instead of the jq3 default.
     */
    fun showError(title: CharSequence, message: String) {
        val context = ParticleNetwork.context
        m45.b(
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
     * Unlike the other m45.b calls, this one uses LENGTH_LONG and passes false as its last flag.
     */
    fun showSuccess(title: CharSequence, message: String) {
        val context = ParticleNetwork.context
        m45.b(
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
     * No icon is passed, and the flag after the duration is false, unlike the error and success
     * variants.
     */
    fun showNormal(@StringRes msgId: Int) {
        val context = ParticleNetwork.context
        m45.b(
            context,
            "",
            context.getString(msgId),
            null,
            ContextCompat.getColor(context, R.color.toastNormal),
            ContextCompat.getColor(context, jq3.defaultTextColor),
            Toast.LENGTH_SHORT,
            false,
            true
        ).show()
    }

    fun showSuccess(@StringRes msgId: Int) {
        val context = ParticleNetwork.context
        m45.b(
            context,
            "",
            context.getString(msgId),
            AppCompatResources.getDrawable(context, R.drawable.pn_ic_toast_success),
            ContextCompat.getColor(context, R.color.toastSuccess),
            ContextCompat.getColor(context, jq3.defaultTextColor),
            Toast.LENGTH_SHORT,
            true,
            true
        ).show()
    }

    /**
     * m45.a's last flag is false for every success toast and true for every error toast.
     */
    fun showSuccessLong(message: String) {
        m45.a(
            ParticleNetwork.context,
            message,
            R.drawable.pn_ic_toast_success,
            R.color.toastSuccess,
            Toast.LENGTH_LONG,
            false
        ).show()
    }

    fun showSuccess(message: String) {
        m45.a(
            ParticleNetwork.context,
            message,
            R.drawable.pn_ic_toast_success,
            R.color.toastSuccess,
            Toast.LENGTH_SHORT,
            false
        ).show()
    }

    fun showErrorLong(message: String) {
        m45.a(
            ParticleNetwork.context,
            message,
            R.drawable.pn_ic_toast_error,
            R.color.toastError,
            Toast.LENGTH_LONG,
            true
        ).show()
    }

    fun showError(message: String) {
        m45.a(
            ParticleNetwork.context,
            message,
            R.drawable.pn_ic_toast_error,
            R.color.toastError,
            Toast.LENGTH_SHORT,
            true
        ).show()
    }
}
