/*
 * Runs one of three unrelated actions, chosen by kind, and casts payload to the type that branch
 * expects. The caller must pair each kind with a payload of that type, or run throws
 * ClassCastException.
 */
package com.walletconnect;

import android.util.Log;
import android.view.View;

import com.pridadex.ui.web.map.MapBrowserFragment;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            // Kind 0 deactivates a Constraint.
            case 0: 
                ((Constraint) this.payload).setActive(false);
                break;
            case 1: 
                // Kind 1 logs that intent processing timed out, using the intent action from a,
                // and then calls d(null) on b.
                com.google.firebase.messaging.c.a aVar = (com.google.firebase.messaging.c.a) this.payload;
                String str = "Service took too long to process intent: " + aVar.a.getAction() + " finishing.";
                Log.w("FirebaseMessaging", str);
                aVar.b.d(null);
                break;
            // Every other kind fades the fragment's default view to transparent over 1000 ms. A
            // null view ends the run with no effect.
            default: 
                MapBrowserFragment mapBrowserFragment = (MapBrowserFragment) this.payload;
                Intrinsics.checkNotNullParameter(mapBrowserFragment, "this$0");
                View view = mapBrowserFragment.defaultView;
                if (view != null) {
                    view.animate().alpha(0.0f).setDuration((long) 1000).setListener(new MapBrowserFragment.HideOnAnimationEndListener(view));
                    break;
                } else {
                    return;
                }
        }
    }

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }
}
