package com.walletconnect;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pridadex.message.MessageDetailFragment;
import com.pridadex.message.domains.Message;

/**
 * The pages of MessageDetailActivity: one MessageDetailFragment per message type, system
 * notifications first, then the activity assistant (the activity opens the second for
 * "activity_assistant"). Each page gets its type as KEY_MESSAGE.
 */
public final class MessagePagerAdapter extends FragmentPagerAdapter {
    public static final String[] TYPES = {Message.SYSTEM_NOTIFICATION, Message.ACTIVITY_ASSISTANT};

    public MessagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MESSAGE", TYPES[position]);
        Fragment fragment = new MessageDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }
}
