/*
 * Turns AppBarLayout offset changes into two flags on a CollapseState. Expanded means offset ≥ 0,
 * and collapsed means totalScrollRange + offset ≤ 0. With a range of 300, offset −150 clears both
 * flags and offset −300 sets only collapsed.
 */
package com.walletconnect;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ScrollStateHolder target;

    public AppBarOffsetListener(CollapseState collapseState) {
        this.target = collapseState;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener, com.google.android.material.appbar.AppBarLayout.BaseOnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appbarLayout, int offset) {
        // The cast holds because the constructor only accepts a CollapseState.
        CollapseState collapseState = (CollapseState) this.target;
        boolean z = false;
        collapseState.expanded = offset >= 0;
        if (appbarLayout.getTotalScrollRange() + offset <= 0) {
            z = true;
        }
        collapseState.collapsed = z;
    }
}
