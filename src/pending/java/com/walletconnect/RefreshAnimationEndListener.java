/*
 * Runs when a SmartRefreshLayout animation ends. It clears the layout's J1, then either returns
 * the layout to RefreshState.None or copies z1 into the vice state.
 */
package com.walletconnect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshAnimationEndListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;

    public RefreshAnimationEndListener(SmartRefreshLayout smartRefreshLayout) {
        super();
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Zero-duration animations are ignored entirely; a null animator is handled like a normal
        // end.
        if (animator != null && animator.getDuration() == 0L) {
        } else {
            SmartRefreshLayout refreshLayout = this.refreshLayout;
            refreshLayout.J1 = null;
            // Resets to None only when b is 0 and z1 is neither None, opening nor dragging;
            // otherwise control falls through to the vice-state sync.
            if (refreshLayout.b == 0 && refreshLayout.z1 != RefreshState.None && !refreshLayout.z1.isOpening) {
                boolean isDragging = refreshLayout.z1.isDragging;
                if (!isDragging) {
                    refreshLayout.o(RefreshState.None);
                    return;
                }
            }
            SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
            RefreshState spinnerStyle = smartRefreshLayout.z1;
            RefreshState viceState = smartRefreshLayout.A1;
            // setViceState runs only when z1 and A1 differ.
            if (spinnerStyle != viceState) {
                refreshLayout.setViceState(spinnerStyle);
            }
        }
    }
}
