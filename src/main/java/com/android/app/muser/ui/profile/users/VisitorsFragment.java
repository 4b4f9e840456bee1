/*
 * Lists a user's visitors by reusing FollowersFragment with "visitors" as the list kind; getSource
 * is not overridden, so clicks carry "followers_page".
 */
package com.android.app.muser.ui.profile.users;

import com.android.app.muser.domain.User;

/**
 * 访客-列表
 */

public class VisitorsFragment extends FollowersFragment {

    @Override
    public final void getSelectedItem() {
        User user = adapter.lastItem();
        presenter.load(userId(), "visitors", user != null ? user.id : null);
    }

    @Override
    public final void initAdapter() {
        super.initAdapter();
    }

    @Override
    public final void loadData() {
        presenter.load(userId(), "visitors", null);
    }
}
