/*
 * Supplies a ViewPager with one NFTListFragment page per entry in nftTypes. The user id and the
 * page's NFTType travel to each fragment as arguments, and each type's display name becomes the
 * page title.
 */
package com.walletconnect;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pridadex.nft.NFTListFragment;
import com.pridadex.nft.domains.NFTType;

import java.util.List;

public final class NftPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so outside changes alter the page count and the adapter must
     * then be notified.
     */
    public final List<NFTType> nftTypes;
    public final String userId;
    public NftPagerAdapter(FragmentManager fm, List<NFTType> nftTypes, String userId) {
        super(fm);
        this.nftTypes = nftTypes;
        this.userId = userId;
    }

    @Override
    public final Fragment getItem(int position) {
        // position must lie in 0..size-1 of nftTypes; otherwise get throws.
        NFTType type = nftTypes.get(position);
        Bundle bundle = new Bundle();
        // The fragment gets its input only through these two argument keys.
        bundle.putString("USER_ID", userId);
        bundle.putParcelable("KEY_NFT_TYPE", type);
        // A new fragment is built per call; FragmentPagerAdapter calls getItem only when it has no
        // fragment for that position yet.
        Fragment fragment = new NFTListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getCount() {
        return nftTypes.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        
        return nftTypes.get(position).getDisplayName();
    }
}
