/*
 * Hosts three bottom-navigation tabs and swaps their child fragments inside one container.
 * initViews configures the bar, rebuilds the TabManager's item list with the three tab types,
 * hands those items to the bar, assigns itself to the bar's t field and then shows the manager's
 * fragment at index 0. showFragment keeps currentFragment as the one visible child: it hides that
 * child, then adds the target on first use or shows it again later, so tabs that are switched away
 * from keep their views while hidden.
 */
package com.brivotec.ui.fragments.bottomtab;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.c_2;
import com.brivotec.ui.fragments.BaseFragment;

import tabs.FirstTab;
import tabs.SecondTab;
import tabs.TabItem;
import tabs.TabManager;
import tabs.ThirdTab;

import java.util.ArrayList;

import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

/**
 * 底部导航条
 *
 * see {@link BottomNavigationBar}
 *
 */
public class BottomTabsFragment extends BaseFragment implements BottomNavigationBar.b_2 {

    public BottomNavigationBar bottomNavigationBar;

    public FragmentManager childFragmentManager;

    public TabManager tabManager;

    public Fragment currentFragment;

    @Override
    public final int getLayoutId() {
        return Layouts.ui_bottom_tab_layout;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        ViewGroup mainContainer = findView(Ids.main_container);
        bottomNavigationBar = (BottomNavigationBar) mainContainer.findViewById(Ids.bottom_nav_layout);
        childFragmentManager = getChildFragmentManager();
        BottomNavigationBar navigationBar = bottomNavigationBar;
        navigationBar.a = 1;
        navigationBar.b = 1;
        navigationBar.w = ContextCompat.getColor(navigationBar.getContext(), Colors.ui_color_ffffff);
        // A TabManager assigned before initViews is reused; its list is cleared first, so running
        // the setup again does not add the three tabs twice.
        if (null == tabManager)
            tabManager = new TabManager();
        ArrayList tabItems = tabManager.tabItems;
        tabItems.clear();
        int selectDrawable = Drawables.ui_default_tab_select_drawable;
        int tabName = Strings.ui_tab_name;
        int normalDrawable = Drawables.ui_default_tab_drawable;
        c_2 firstTab = new FirstTab(selectDrawable, tabName);
        firstTab.b = normalDrawable;
        firstTab.c = true;
        tabItems.add(firstTab);
        c_2 secondTab = new SecondTab(selectDrawable, tabName);
        secondTab.b = normalDrawable;
        secondTab.c = true;
        tabItems.add(secondTab);
        c_2 thirdTab = new ThirdTab(selectDrawable, tabName);
        thirdTab.b = normalDrawable;
        thirdTab.c = true;
        tabItems.add(thirdTab);
        for (TabItem tabItem : (ArrayList<TabItem>) tabItems) {
            navigationBar.d.add(tabItem);
        }
        bottomNavigationBar.a();
        bottomNavigationBar.t = this;
        // Tab fragments restored by the child manager after recreation are not tracked by the
        // TabManager, so they are removed before the first tab is shown.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            for (Fragment fragment : childFragmentManager.getFragments()) {
                // Only children placed in the tab container are removed; any other children of the
                // child manager stay.
                if (fragment.getId() == Ids.fragments_container) {
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
            // Reset so that the next showFragment hides nothing and adds the first tab afresh.
            currentFragment = null;
        }
        // If the manager returns null for index 0, showFragment only logs and returns.
        showFragment(tabManager.getFragment(0));
    }

    public final void showFragment(Fragment showFragment) {
        // A null target or the fragment already on screen is ignored, so asking for the visible
        // tab again commits nothing.
        if (showFragment == null || showFragment == currentFragment) {
            Log.e("", "### target = " + showFragment + ", current fragment : " + currentFragment);
            return;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // The first display adds the fragment to the container; after that it is only shown, so
        // its view and state survive while it is hidden.
        if (!showFragment.isAdded()) {
            transaction.add(Ids.fragments_container, showFragment);
        } else {
            transaction.show(showFragment);
        }

        transaction.commit();

        // commit only schedules the transaction, so currentFragment can name the new fragment
        // before the switch appears on screen.
        currentFragment = showFragment;
    }

}
