/*
 * Runs a deferred action chosen by kind, casting target to the type paired with that kind. Kind 1
 * delivers a ResultTask's stored outcome to its listeners. Kind 2 hands a DeferredCall its own
 * value, and kind 0 forwards to QueryInterceptorStatement.h. Any other kind makes a
 * FeeBottomSheetFragment's bottom sheet non-hideable. A target of the wrong type throws
 * ClassCastException.
 */
package com.walletconnect

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.room.QueryInterceptorStatement
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ActionRunnable2(@JvmField val target: Any, @JvmField val kind: Int) :
    Runnable {

    override fun run() {
        val b: Any = this.target
        when (this.kind) {
            0 -> {
                QueryInterceptorStatement.h(b as QueryInterceptorStatement)
            }

            1 -> {
                b as ResultTask
                val d = b.result
                // When no result is stored yet, the runnable returns without notifying anyone.
                if (d != null) {
                    val a = d.value
                    // A non-null value goes to the success listeners; otherwise the stored
                    // exception goes to the failure listeners.
                    if (a != null) {
                        synchronized(b) {
                            // Iterating a copy made under the task's lock avoids
                            // ConcurrentModificationException if a listener changes the list
                            // during its callback.
                            val it = ArrayList(b.successListeners).iterator()
                            while (it.hasNext()) {
                                val next = it.next()
                                next.onResult(a)
                            }
                        }
                    } else {
                        val b1 = d.exception
                        synchronized(b) {
                            val l = ArrayList(b.failureListeners)
                            // With no failure listeners, the error is logged as a warning rather
                            // than dropped.
                            if (l.isEmpty()) {
                                AnimationLogger.warning(
                                    "Lottie encountered an error but no failure listener was added:",
                                    b1
                                )
                            } else {
                                val it = l.iterator()
                                // next is called before hasNext, which relies on the emptiness
                                // check above.
                                while (true) {
                                    val next = it.next()
                                    next.onResult(b1)
                                    if (!it.hasNext()) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    return
                }
                return
            }

            2 -> {
                b as DeferredCall
                b.deliver(b.value)
                return
            }

            else -> {
                b as FeeBottomSheetFragment
                val result = FeeBottomSheetFragment.feeQuotesResult
                // The sheet's behavior sits on the parent's CoordinatorLayout params. The
                // fragment's view must therefore exist, and its parent must use CoordinatorLayout
                // params, or the calls and casts throw.
                val parent = b.requireView().parent as View
                val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior as BottomSheetBehavior<*>?
                behavior?.setHideable(false)
            }
        }
    }
}
