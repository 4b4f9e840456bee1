/*
 * Creates the rows of a user list; viewType is ignored, so every row is a UserViewHolder over the
 * same user_core_user_item layout.
 */
package com.walletconnect;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.android.app.muser.domain.User;
import com.meta.avive.R;

/**
 * The rows of a followers, followings or visitors list.
 */
public final class FollowersAdapter extends ItemListAdapter2<User, UserViewHolder> {
    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(inflateItemView(R.layout.user_core_user_item, parent));
    }
}
