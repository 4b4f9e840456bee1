/*
 * One-shot builder that collects extras and flags for a RouterPath, runs the interceptor chain and
 * then starts the mapped Activity. The chained with* calls all write into one RouterMeta. Every
 * navigation overload leads into the three-argument version, which records the context and request
 * code before push reads them. Interceptors receive the same RouterMeta that push later uses, so
 * changes they make to its bundle or flags reach the launched intent.
 */
package com.zendetor.gui.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.annotation.Keep
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.ParticleNetwork
import java.io.Serializable

@Keep
class RouterNavigation internal constructor(
    val path: RouterPath,
    val params: Parcelable? = null,
) {
    private var metadata: RouterMeta = RouterMeta(path)
    private var ignoreInterceptor: Boolean = false
    /**
     * 0 means a plain startActivity. Any other value requests startActivityForResult, which needs
     * an Activity context.
     */
    private var requestCode: Int = 0

    private var context: Context? = null

    init {
        // The initial Parcelable is stored under path.toString(), so the target must read it by
        // that key. A later withParcelable call with the same key replaces it.
        params?.let { metadata.bundle.putParcelable(metadata.path.toString(), params) }
    }

    /**
     * disabling interceptor
     * @return RouterNavigation
     */
    fun ignoreInterceptor(ignored: Boolean): RouterNavigation {
        // When true, navigation skips every interceptor, including the login check.
        ignoreInterceptor = ignored
        return this
    }

    /**
     * Each with* call writes into the shared bundle and returns this for chaining; if a key
     * repeats, the last value wins.
     */
    fun withParcelable(
        key: String,
        value: Parcelable,
    ): RouterNavigation {
        metadata.bundle.putParcelable(key, value)
        return this
    }

    fun withSerializable(
        key: String,
        value: Serializable,
    ): RouterNavigation {
        metadata.bundle.putSerializable(key, value)
        return this
    }

    fun withByteArray(
        key: String,
        value: ByteArray,
    ): RouterNavigation {
        metadata.bundle.putByteArray(key, value)
        return this
    }

    fun withShortArray(
        key: String,
        value: ShortArray,
    ): RouterNavigation {
        metadata.bundle.putShortArray(key, value)
        return this
    }

    fun withFloatArray(
        key: String,
        value: FloatArray,
    ): RouterNavigation {
        metadata.bundle.putFloatArray(key, value)
        return this
    }

    fun withDoubleArray(
        key: String,
        value: DoubleArray,
    ): RouterNavigation {
        metadata.bundle.putDoubleArray(key, value)
        return this
    }

    fun withIntArray(
        key: String,
        value: IntArray,
    ): RouterNavigation {
        metadata.bundle.putIntArray(key, value)
        return this
    }

    fun withLongArray(
        key: String,
        value: LongArray,
    ): RouterNavigation {
        metadata.bundle.putLongArray(key, value)
        return this
    }

    fun withByte(
        key: String,
        value: Byte,
    ): RouterNavigation {
        metadata.bundle.putByte(key, value)
        return this
    }

    fun withShort(
        key: String,
        value: Short,
    ): RouterNavigation {
        metadata.bundle.putShort(key, value)
        return this
    }

    fun withFloat(
        key: String,
        value: Float,
    ): RouterNavigation {
        metadata.bundle.putFloat(key, value)
        return this
    }

    fun withDouble(
        key: String,
        value: Double,
    ): RouterNavigation {
        metadata.bundle.putDouble(key, value)
        return this
    }

    fun withInt(
        key: String,
        value: Int,
    ): RouterNavigation {
        metadata.bundle.putInt(key, value)
        return this
    }

    fun withLong(
        key: String,
        value: Long,
    ): RouterNavigation {
        metadata.bundle.putLong(key, value)
        return this
    }

    fun withString(
        key: String,
        value: String,
    ): RouterNavigation {
        metadata.bundle.putString(key, value)
        return this
    }

    fun withFlag(flags: Int): RouterNavigation {
        // Replaces any earlier flags rather than combining them: withFlag(A).withFlag(B) leaves
        // only B.
        metadata.flags = flags
        return this
    }

    fun navigation() {
        // A null context later falls back to ParticleNetwork.context.
        navigation(null, 0, null as NavigationCallback?)
    }

    fun navigation(context: Activity) {
        navigation(context, 0, null as NavigationCallback?)
    }

    /**
     * push
     * @param context
     * @param requestCode if != 0 will use startActivityForResult
     */
    fun navigation(
        context: Activity,
        requestCode: Int,
    ) {
        navigation(context, requestCode, null as NavigationCallback?)
    }

    fun navigation(
        context: Activity,
        callback: NavigationCallback,
    ) {
        navigation(context, 0, callback)
    }

    /**
     * push activity
     * @param context Context
     * @param requestCode see note at method [.navigation]
     */
    fun navigation(
        context: Context? = null,
        requestCode: Int = 0,
        callback: NavigationCallback? = null,
    ) {
        // Fails first if the SDK is not initialized, so no interceptor runs and no state is
        // recorded.
        ParticleNetwork.assertSdkInitialize()
        // Stored on the instance because push takes no arguments.
        this.context = context ?: ParticleNetwork.context
        this.requestCode = requestCode
        if (ignoreInterceptor) {
            push()
            callback?.onArrival(metadata)
            return
        }
        val interceptors: List<Interceptor> = PNRouter.routerInterceptors
        // An empty chain behaves like ignoreInterceptor and pushes at once.
        if (interceptors.isEmpty()) {
            push()
            callback?.onArrival(metadata)
            return
        }
        // Walks the interceptors in priority order, and push happens only after the last one
        // returns Continue. With two interceptors, Continue then Interrupt logs the error, calls
        // onInterrupt and never pushes, while Continue then Continue pushes once at i == 1.
        for (i in interceptors.indices) {
            val result = interceptors[i].process(metadata)
            if (result is InterceptorResult.Continue) {
                if (i == interceptors.size - 1) {
                    push()
                    callback?.onArrival(metadata)
                }
            } else {
                // Any result that is not Continue is cast to Interrupt, and the loop stops at the
                // first one.
                val throwable = (result as InterceptorResult.Interrupt).throwable
                LogUtils.e("ParticleNetworkGUI", "PNRouter Interrupt: $path", throwable)
                callback?.onInterrupt(metadata, throwable)
                break
            }
        }
    }

    fun navigation(callback: NavigationCallback) {
        navigation(null, 0, callback)
    }

    private fun push() {
        // PNRouter throws here for an unregistered path. putExtras copies the bundle's entries
        // into the intent.
        val intent = Intent(context, PNRouter.getRouterClass(metadata.path))
        intent.putExtras(metadata.bundle)
        // From an Activity, only the caller's flags are added, and a nonzero requestCode uses
        // startActivityForResult.
        if (context is Activity) {
            intent.addFlags(metadata.flags)
            if (requestCode != 0) {
                (context as Activity).startActivityForResult(intent, requestCode)
            } else {
                context?.startActivity(intent)
            }
        } else {
            // Any other context needs NEW_TASK, which is OR'ed with the caller's flags. Because
            // startActivityForResult exists only on Activity, a nonzero requestCode throws instead
            // of starting anything.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or metadata.flags)
            if (requestCode != 0) {
                throw RuntimeException("context must instance of Activity")
            } else {
                context?.startActivity(intent)
            }
        }
    }
}
