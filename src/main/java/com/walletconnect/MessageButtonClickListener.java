package com.walletconnect;

import android.content.Intent;
import com.pridadex.message.MessageDetailActivity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pridadex.message.domains.Message;
import com.pridadex.ui.main.me.MeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The me tab's message button: opens the messages with the groups last loaded.
 */
public final class MessageButtonClickListener implements View.OnClickListener {
    public final MeFragment fragment;
    public final List<Message> messages;

    public MessageButtonClickListener(MeFragment fragment, List<Message> messages) {
        this.fragment = fragment;
        this.messages = messages;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // By name: the message screen compiles only with the in-app browser, which opens profiles.
            Intent intent = new Intent(activity, MessageDetailActivity.class);
            if (messages != null) {
                intent.putParcelableArrayListExtra("KEY_MESSAGE", new ArrayList<>(messages));
            }
            activity.startActivity(intent);
        }
    }
}
