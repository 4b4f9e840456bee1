/*
 * Shared UI helpers built on one application context, which is read from AppContext when the
 * object is first used. The resource-id extensions resolve colours and strings through that
 * context. Copying to the clipboard ends with a success toast taken from a string resource.
 */
package com.walletconnect

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.meta.avive.R
import java.util.Locale

object UiUtils {

    val appContext: Context = AppContext.getContext()

    fun loadImage(iv: ImageView?, url: String?) {
        iv?.let {
            // Load image
            Glide.with(it.context)
                .load(url)
                .into(it)
        }
    }


    fun showToast(message: String?) {
        message?.let {
            // Null and empty messages show no toast.
            if (it.isEmpty()) return
            ToastUtil.show(appContext, 0, it)
        }
    }


    fun View.setOnSafeClickListener(listener: View.OnClickListener?) {
        setOnClickListener(ClickListenerAdapter(listener))
    }

    /**
     * Copies the specified text to the clipboard.
     */
    fun copyToClipboard(id: String?) {
        val clipboard =
            AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is always "ID"; only the copied text varies.
        val clip = ClipData.newPlainText("ID", id)
        clipboard.setPrimaryClip(clip)
        R.string.copy_success.showToastRes()
    }


    fun Int.getColor(): Int {
        return ContextCompat.getColor(appContext, this)
    }

    fun createDefaultOptions(): Gson {
        return GsonBuilder().create()
    }

    /**
     * Locale.US keeps digits and separators the same on every device; a null resource id formats
     * an empty pattern and returns "".
     */
    fun @receiver:StringRes Int?.format(vararg args: Any?): String =
        String.format(Locale.US, resolveString(), *args)

    fun @receiver:StringRes Int?.resolveString(): String = this?.let {
        AppContext.getContext().getString(it)
    } ?: ""

    fun Int.showToastRes() {
        ToastUtil.show(this, appContext)
    }
}
