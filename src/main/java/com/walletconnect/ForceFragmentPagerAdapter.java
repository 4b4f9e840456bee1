/*
 * Serves a fixed list of fragments to a ViewPager. The page count and each page come straight from
 * the stored list, and a page's tab title comes from its fragment when that fragment implements
 * TabTitleProvider.
 */
package com.walletconnect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the tools tab; each page names its own tab through TabTitleProvider.
 */
public final class ForceFragmentPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public ForceFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = fragments.get(position);
        // A fragment without TabTitleProvider gets a null title; for example, pages [a titled
        // fragment, a plain fragment] give that title, then null.
        return fragment instanceof TabTitleProvider ? ((TabTitleProvider) fragment).getTitle() : null;
    }
}
