/*
 * Singleton that holds shared state for codeless view indexing: a trigger, enable and registration
 * flags, and a sensor manager with its listener. It also creates a per-process device session id
 * on demand, guarded by ExceptionGuard.
 */
package com.walletconnect

import android.hardware.SensorManager
import androidx.annotation.RestrictTo
import com.facebook.appevents.codeless.ViewIndexingTrigger
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object CodelessManager {
    @JvmField internal val viewIndexingTrigger: ViewIndexingTrigger = ViewIndexingTrigger()
    @Volatile @JvmField internal var initialized: Boolean = false
    /**
     * Indexing starts enabled and sensors start unregistered. The atomic flags allow these values
     * to be switched from different threads.
     */
    @JvmField internal val indexingEnabled: AtomicBoolean = AtomicBoolean(true)
    @JvmField internal val sensorsRegistered: AtomicBoolean = AtomicBoolean(false)
    @JvmField internal var sensorManager: SensorManager? = null
    @JvmField internal var sensorListener: IndexingSensorListener? = null

    @JvmStatic
    internal fun getDeviceSessionId(): String? {
        // Once ExceptionGuard marks this object as crashing, the method returns null without doing
        // any work.
        if (ExceptionGuard.isObjectCrashing(CodelessManager::class.java)) return null
        return try {
            // The id is generated once on first call and reused for later calls.
            if (deviceSessionId == null) deviceSessionId = UUID.randomUUID().toString()
            deviceSessionId as String
        } catch (th: Throwable) {
            // Any throwable is reported to ExceptionGuard and the caller gets null instead of an
            // exception.
            ExceptionGuard.handleException(CodelessManager::class.java, th)
            null
        }
    }

    @JvmField internal var deviceSessionId: String? = null
}
