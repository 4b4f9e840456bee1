/*
 * Binds the message detail screen's root to its title bar, tab strip and pager, failing fast when
 * a required child is missing. Children are looked up in a fixed order, and the title view is
 * wrapped by TitleLayoutBinding.bind, while the tab layout and pager are kept as found.
 */
package com.walletconnect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meta.avive.R;

/**
 * Views of activity_message_detail: the title bar, the message type tabs and their pages.
 */
public final class MessageDetailBinding {
    public final View root;
    public final TitleLayoutBinding titleLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public MessageDetailBinding(View root, TitleLayoutBinding titleLayout, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.titleLayout = titleLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static MessageDetailBinding bind(View view) {
        // id is updated before each lookup, so when one fails the exception names the first
        // missing view and no later lookup runs.
        int id = R.id.title_layout;
        View title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.view_pager;
                ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    return new MessageDetailBinding(view, TitleLayoutBinding.bind(title), tabLayout, viewPager);
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
