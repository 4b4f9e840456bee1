/*
 * Tab factory whose createFragment returns a new SimpleFragment titled Tab1 on every call; both
 * constructor ints go to the superclass.
 */
package com.walletconnect;

import com.android.common.ui.ui.fragments.SimpleFragment;

public final class FirstTabFactory extends FragmentTabFactory {
    public FirstTabFactory(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final SimpleFragment createFragment() {
        SimpleFragment simpleFragment = new SimpleFragment();
        simpleFragment.title = "Tab1";
        return simpleFragment;
    }
}
