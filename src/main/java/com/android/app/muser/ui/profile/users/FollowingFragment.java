/*
 * Lists the accounts a user follows by reusing FollowersFragment, swapping the presenter's list
 * kind to "following" and the source tag to "following_page"; paging, duplicate removal and event
 * handling are inherited.
 */
package com.android.app.muser.ui.profile.users;

import com.android.app.muser.domain.User;

/**
 * 关注-列表
 */

public class FollowingFragment extends FollowersFragment {

    @Override
    public final void getSelectedItem() {
        User user = adapter.lastItem();
        presenter.load(userId(), "following", user != null ? user.id : null);
    }

    @Override
    public final void initAdapter() {
        super.initAdapter();
    }

    @Override
    public final void loadData() {
        presenter.load(userId(), "following", null);
    }

    @Override
    public final String getSource() {
        return "following_page";
    }
}
