/*
 * Holds one com.gyf.immersionbar.a built for an Activity, a support or framework Fragment, or
 * either kind of DialogFragment, and forwards refresh and release calls to it. Any other owner
 * leaves immersionBar null, which makes every method a no-op. release also sets it to null, so
 * calls after release do nothing.
 */
package com.walletconnect;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.OSUtils;

import java.util.ArrayList;

public final class ImmersionBarHelper implements Runnable {
    public com.gyf.immersionbar.a immersionBar;

    public ImmersionBarHelper(Object owner) {
        if (owner instanceof Activity) {
            if (this.immersionBar != null) {
                return;
            }

            this.immersionBar = new com.gyf.immersionbar.a((Activity)owner);
        } else {
            if (owner instanceof Fragment) {
                if (this.immersionBar != null) {
                    return;
                }

                // DialogFragment is tested before Fragment because it is a subclass; reversing the
                // order would pass a dialog to the Fragment constructor.
                if (owner instanceof DialogFragment) {
                    this.immersionBar = new com.gyf.immersionbar.a((DialogFragment)owner);
                    return;
                }

                this.immersionBar = new com.gyf.immersionbar.a((Fragment)owner);
                return;
            }

            if (owner instanceof android.app.Fragment) {
                if (this.immersionBar != null) {
                    return;
                }

                // The framework classes are tested in the same order for the same reason.
                if (owner instanceof android.app.DialogFragment) {
                    this.immersionBar = new com.gyf.immersionbar.a((android.app.DialogFragment)owner);
                    return;
                }

                this.immersionBar = new com.gyf.immersionbar.a((android.app.Fragment)owner);
            }
        }

    }

    public final void fixNavigationBar() {
        com.gyf.immersionbar.a bar = this.immersionBar;
        if (bar != null && bar.l) {
            bar.h.getClass();
        }

    }

    public final void refreshBar() {
        com.gyf.immersionbar.a bar = this.immersionBar;
        if (bar != null) {
            // After j(), e() runs only on EMUI 3.x with l set, f clear and emuiResumeFix on. For
            // example, with l false on EMUI 3.x the call still goes to d().
            bar.j();
            if (!OSUtils.isEMUI3_x()) {
                bar.d();
            } else if (bar.l) {
                if (bar.f || !bar.h.emuiResumeFix) {
                    bar.d();
                } else {
                    bar.e();
                }
            } else {
                bar.d();
            }

            this.fixNavigationBar();
        }

    }

    public final void release() {
        com.gyf.immersionbar.a bar = this.immersionBar;
        if (bar != null) {
            // When a_5 is set, the object is removed from the shared BarListenerRegistry list; a
            // null list is tolerated.
            if (bar.a_5 != null) {
                bar.getClass();
                int registryFlag = BarListenerRegistry.initFlag;
                ArrayList<BarChangeListener> listeners = BarListenerRegistry.Holder.INSTANCE.listeners;
                if (listeners != null) {
                    listeners.remove(bar);
                }
                int observerFlag = DisplayObserverRegistry.initFlag;
                DisplayObserverRegistry observer = DisplayObserverRegistry.Holder.INSTANCE;
                bar.h.getClass();
                observer.getClass();
            }
            // When g is set, the object held in e gets h() unless its barHide is FLAG_SHOW_BAR.
            if (bar.g) {
                com.gyf.immersionbar.a parentBar = bar.e;
                if (parentBar != null) {
                    BarParams params = parentBar.h;
                    params.getClass();
                    if (params.barHide != BarHide.FLAG_SHOW_BAR) {
                        parentBar.h();
                    }
                }
            }
            // Clearing l and the reference makes every later call on this helper a no-op.
            bar.l = false;
            this.immersionBar = null;
        }

    }

    public final void refreshNotch() {
        com.gyf.immersionbar.a bar = this.immersionBar;
        if (bar != null) {
            bar.j();
            // Nothing happens when f is set, l is clear or h is null. Otherwise EMUI 3.x with
            // emuiConfigFix calls e(). In every other case h() runs only when barHide is not
            // FLAG_SHOW_BAR.
            if (!bar.f && bar.l && bar.h != null) {
                if (OSUtils.isEMUI3_x() && bar.h.emuiConfigFix) {
                    bar.e();
                } else if (bar.h.barHide != BarHide.FLAG_SHOW_BAR) {
                    bar.h();
                }
            }
        }

    }

    @Override
    public final void run() {
        com.gyf.immersionbar.a bar = this.immersionBar;
        if (bar != null) {
            Activity activity = bar.a_5;
            if (activity != null) {
                new BarConfig(activity);
                throw null;
            }
        }

    }
}
