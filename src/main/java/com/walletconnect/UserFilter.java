package com.walletconnect;

import com.android.app.muser.domain.User;
import com.simple.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a user's followers, followings or visitors: the first page goes to onRefreshSuccess, a
 * page after a cursor to onItemsLoaded. A failed request shows its reason and ends the list.
 */
public final class UserFilter extends BasePresenter<ItemListListener<User>> {
    public final ProfileRepository repository = new ProfileRepository();

    public void load(String userId, String list, String cursor) {
        repository.users(userId, list, cursor, (error, users) -> {
            if (error != null) {
                UiUtils.INSTANCE.showToast(error.reason);
            }
            List<User> page = users != null ? users : new ArrayList<>();
            if (cursor == null) {
                getView().onRefreshSuccess(page);
            } else {
                getView().onItemsLoaded(page);
            }
        });
    }
}
