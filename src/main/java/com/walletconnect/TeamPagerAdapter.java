/*
 * Pager adapter that serves a fixed list of team fragments in list order and uses each fragment's
 * own title as its tab label.
 */
package com.walletconnect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pridadex.ui.main.team.BaseTeamClassFragment;

import java.util.ArrayList;
import java.util.List;

public final class TeamPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is stored as passed. Changing it alters the count and the pages, but the pager sees
     * the change only after notifyDataSetChanged.
     */
    public final List<BaseTeamClassFragment> fragments;

    public TeamPagerAdapter(FragmentManager fragmentManager, ArrayList<BaseTeamClassFragment> arrayList) {
        super(fragmentManager);
        fragments = arrayList;
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // Returns the same stored instance on every call. FragmentPagerAdapter calls getItem only
        // when no fragment for that position is already in the manager.
        return fragments.get(i);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        BaseTeamClassFragment baseTeamClassFragment = fragments.get(i);
        return baseTeamClassFragment.getTitle();
    }

}
