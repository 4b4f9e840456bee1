/*
 * Holds FragmentHolder entries in a list and hands out their fragments by position, creating each
 * one on first request and reusing it afterwards.
 */
package com.walletconnect;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FragmentCache
{
    public final ArrayList fragments = new ArrayList<>();


    /**
     * A negative or past-the-end index returns null; for example, index 3 with three entries gives
     * null.
     */
    public final Fragment getFragment(int index)
    {
        Fragment result = null;

        if (index >= 0 && index < fragments.size())
        {
            FragmentHolder fragmentHolderInfo = (FragmentHolder) fragments.get(index);

            // Create the fragment lazily on first access
            if (fragmentHolderInfo.fragment == null)
            {
                fragmentHolderInfo.fragment = fragmentHolderInfo.createFragment();
            }

            result = fragmentHolderInfo.fragment;
        }

        return result;
    }
}
