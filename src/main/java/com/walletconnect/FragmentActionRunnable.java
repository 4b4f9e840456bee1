/*
 * Runs one of two deferred UI actions on a fragment, chosen by kind. Kind 0 adds up the measured
 * heights of a LinearLayout's children and has an AirdropFragment animate to that height. Any
 * other kind reads a deep link's subtab and selects the matching tab in a ForceFragment's
 * TabLayout. The payload and fragment are cast to the types the chosen branch expects, so each
 * kind must be paired with matching objects or the cast throws. Measured heights only hold real
 * values once layout has run, so the moment this runs matters for kind 0.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;

import com.android.common.ui.ui.fragments.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.pridadex.ui.main.airdrop.AirdropFragment;
import com.pridadex.ui.main.force.ForceFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 for the fold-height animation, every other value for deep-link
     * tab selection.
     */
    public final int kind;
    public final Object payload;
    public final BaseFragment fragment;

    public FragmentActionRunnable(Object payload, BaseFragment fragment, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.kind;
        int firstIndex = 0;
        BaseFragment fragment;
        Object obj;
        switch (action) {
            case 0:
                obj = this.payload;
                fragment = this.fragment;
                LinearLayout linearLayout = (LinearLayout) obj;
                AirdropFragment airdropFragment = (AirdropFragment) fragment;
                int defaultValue = AirdropFragment.DEFAULT_VALUE;
                // Both checks fail fast on a null payload or fragment before any view is touched.
                Intrinsics.checkNotNullParameter(linearLayout, "$tasksWrapper");
                Intrinsics.checkNotNullParameter(airdropFragment, "this$0");
                // sum of the measured heights of all task views
                Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
                int totalHeight = 0;
                while (it.hasNext()) {
                    totalHeight = it.next().getMeasuredHeight() + totalHeight;
                }
                // Children measured at 40, 60 and 100 pixels give a totalHeight of 200. An empty
                // layout gives 0, which is still passed on.
                airdropFragment.animateToFoldHeight(totalHeight);
                return;
            default:
                obj = this.payload;
                fragment = this.fragment;
                DeepLinkData deepLinkData = (DeepLinkData) obj;
                ForceFragment forceFragment = (ForceFragment) fragment;
                int defaultTab = ForceFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(deepLinkData, "$deeplink");
                Intrinsics.checkNotNullParameter(forceFragment, "this$0");
                String str = deepLinkData.subtab;
                // A null subtab selects nothing, and a string matching no branch falls through and
                // also selects nothing.
                if (str != null) {
                    // Each branch tests the hash code first and then confirms with equals, so a
                    // string whose hash collides cannot select a tab.
                    int hashCode = str.hashCode();
                    TabLayout.Tab tab;
                    if (hashCode != 3552645) {
                        if (hashCode != 849673788) {
                            if (hashCode == 1439190867 && str.equals("magic_stone")) {
                                TabLayout tabLayout = forceFragment.tabLayout;
                                // With exactly two tabs the index is 1 ^ 1 = 0; with any other
                                // count it is 0 ^ 1 = 1. A missing TabLayout, or an index past the
                                // last tab, returns without selecting.
                                if (tabLayout == null || (tab = tabLayout.getTabAt((tabLayout.getTabCount() == 2 ? 1 : firstIndex) ^ 1)) == null) {
                                    return;
                                }
                                tab.select();
                            }
                        } else if (str.equals("gift_box")) {
                            TabLayout tabLayout2 = forceFragment.tabLayout;
                            // With exactly two tabs the inner value is 1, giving index 1; with any
                            // other count it is 0, giving index 2.
                            if (tabLayout2 == null || (tab = tabLayout2.getTabAt((tabLayout2.getTabCount() == 2 ? 1 : firstIndex) == 0 ? 2 : 1)) == null) {
                                return;
                            }
                            tab.select();
                        }
                    } else if (str.equals("task")) {
                        TabLayout tabLayout3 = forceFragment.tabLayout;
                        // The task subtab always maps to the first tab, whatever the tab count.
                        if (tabLayout3 == null || (tab = tabLayout3.getTabAt(0)) == null) {
                            return;
                        }
                        tab.select();
                    }
                }
                return;
        }
    }
}
