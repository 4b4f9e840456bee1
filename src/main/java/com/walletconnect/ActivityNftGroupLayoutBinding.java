/*
 * Binds the NFT group screen. bind searches the given root for the title bar, the tab strip and
 * the pager, in that order, and builds the binding only when all three are found.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meta.avive.R;

/**
 * Views of activity_nft_group_layout.
 */
public final class ActivityNftGroupLayoutBinding {
    public final LinearLayout root;
    public final TitleLayoutBinding titleContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityNftGroupLayoutBinding(LinearLayout root, TitleLayoutBinding titleContainer, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.titleContainer = titleContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static ActivityNftGroupLayoutBinding bind(View view) {
        // id is reassigned before each lookup so that, when one fails, the exception names the
        // first missing view; for example, a missing tab_layout leaves id at R.id.tab_layout when
        // the throw is reached.
        int id = R.id.title_container;
        View title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.view_pager;
                ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // The root is cast to LinearLayout, so bind expects the layout's top view
                    // itself; the raw title view is wrapped through TitleLayoutBinding.bind.
                    return new ActivityNftGroupLayoutBinding((LinearLayout) view, TitleLayoutBinding.bind(title), tabLayout, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
