/*
 * Pager adapter backed by two parallel lists, fragments and titles, where index n of each
 * describes page n. Pages are appended with addFragment. The pager widget is captured in
 * startUpdate, and from then on each addition refreshes the pager and raises its offscreen limit.
 * setPrimaryItem keeps currentFragment pointing at the page the pager treats as primary. Both
 * constructors end up with a FragmentManager; the Fragment one uses that fragment's child manager.
 */
package com.walletconnect;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zendetor.auth.ui.base.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FragmentListPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {
    /**
     * Both constructors set this to true, so the offscreen limit always follows the page count.
     */
    public final boolean keepAllPages;
    /**
     * Raw lists; addFragment keeps them the same length so getItem and getPageTitle share indices.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    /**
     * Null until the pager first reports a primary item.
     */
    public F currentFragment;
    /**
     * Null until startUpdate receives a ViewPager container; addFragment relies on this to decide
     * whether to refresh.
     */
    public ViewPager viewPager;
    
    private static FragmentManager childFragmentManagerOf(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
        return childFragmentManager;
    }
    
    public FragmentListPagerAdapter(Fragment fragment) {
        this(childFragmentManagerOf(fragment));
    }
    
    public FragmentListPagerAdapter(FragmentManager manager) {
        // The value 1 is FragmentPagerAdapter's behaviour flag that resumes only the current page.
        super(manager, 1);
        this.keepAllPages = true;
    }
    
    public final void addFragment(final BaseFragment fragment, final String s) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        final ArrayList fragments = this.fragments;
        fragments.add(fragment);
        // A null title is stored as an empty string, so the titles list still gains an entry and
        // stays aligned with fragments.
        this.titles.add((s == null) ? "" : s);
        // Before any pager is known, the fragment is only queued; startUpdate applies the limit
        // later.
        if (this.viewPager == null) {
            return;
        }
        this.notifyDataSetChanged();
        final ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            int offscreenPageLimit;
            if (this.keepAllPages) {
                // With three fragments added, the limit becomes 3, so every page stays alive once
                // created.
                offscreenPageLimit = this.fragments.size();
            }
            else {
                offscreenPageLimit = 1;
            }
            viewPager.setOffscreenPageLimit(offscreenPageLimit);
        }
    }
    
    @Override
    public final int getCount() {
        return this.fragments.size();
    }
    
    @Override
    public final F getItem(final int n) {
        final ArrayList fragments = this.fragments;
        return (F)fragments.get(n);
    }
    
    @Override
    public final long getItemId(final int n) {
        final ArrayList fragments = this.fragments;
        // The id comes from the fragment instance's hash code, so it follows the fragment rather
        // than its position.
        return ((Fragment)fragments.get(n)).hashCode();
    }
    
    @Override
    public final CharSequence getPageTitle(final int n) {
        final ArrayList titles = this.titles;
        return (CharSequence)titles.get(n);
    }
    
    @Override
    public final void setPrimaryItem(final ViewGroup viewGroup, final int n, final Object o) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(o, "object");
        super.setPrimaryItem(viewGroup, n, o);
        // The pager passes the object returned for page n; it is cast to F without a check.
        if (this.currentFragment != o) {
            this.currentFragment = (F)o;
        }
    }
    
    @Override
    public final void startUpdate(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        super.startUpdate(viewGroup);
        // Other containers are ignored; only a ViewPager gets its offscreen limit set.
        if (viewGroup instanceof ViewPager) {
            this.viewPager = (ViewPager)viewGroup;
            int offscreenPageLimit;
            if (this.keepAllPages) {
                offscreenPageLimit = this.fragments.size();
            }
            else {
                offscreenPageLimit = 1;
            }
            this.viewPager.setOffscreenPageLimit(offscreenPageLimit);
        }
    }
}
