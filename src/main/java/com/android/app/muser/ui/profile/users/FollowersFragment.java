/*
 * Shows a paged list of users for the account whose id is the host activity's "user_id" extra, and
 * is the base for the following and visitors lists, which override the list kind and, for
 * following, the source tag. loadData asks the presenter for the first page with a null cursor.
 * getSelectedItem asks for the next page, using the last row's id as the cursor. Pages arrive in
 * onRefreshSuccess, which prepends new users, or in onItemsLoaded, which appends them; both drop
 * users already shown. A FollowEvent from the event bus clears the followed flag on matching rows.
 */
package com.android.app.muser.ui.profile.users;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.muser.domain.User;
import com.android.common.ui.ui.fragments.RefreshFragment;
import com.walletconnect.DividerDecoration;
import com.walletconnect.FollowEvent;
import com.walletconnect.FollowersAdapter;
import com.walletconnect.ItemActionListener;
import com.walletconnect.ItemListListener;
import com.walletconnect.ListUtils;
import com.walletconnect.UiDrawableIds;
import com.walletconnect.UserFilter;
import com.walletconnect.UserViewHolder;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 粉丝-列表
 */
public class FollowersFragment extends RefreshFragment implements ItemListListener<User> {

    public static final int DEFAULT_POSITION = 0;

    public FollowersAdapter adapter;
    public UserFilter presenter;

    public FollowersFragment() {
        // Created in the constructor so it exists before registerEventBus attaches it.
        presenter = new UserFilter();
    }

    @Override
    public final void registerEventBus() {
        // Lets onEventMainThread receive FollowEvents; this pairs with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);                  //注册订阅者
        presenter.attach(getContext(), this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销订阅者
    }


    //是否关注
    public void onEventMainThread(FollowEvent event) {
        // An event with a null or empty id changes nothing.
        if (TextUtils.isEmpty(event.userId)) {
            return;
        }
        // Ids are compared ignoring case, and the loop keeps scanning, so every matching row is
        // cleared, not only the first.
        for (User user : adapter.items) {
            if (user.id.equalsIgnoreCase(event.userId)) {//找到指定用户
                // This handler only clears the flag; it never sets it to true.
                user.isFollowed = false;      //设置是否关注
            }
        }
        // Redraws the whole list even when no row matched.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // A null cursor requests the first page of followers.
        presenter.load(userId(), "followers", null);
    }

    /** The user whose list this is (the screen's "user_id"). */
    public final String userId() {
        // Read from the host intent on each call; getActivity() is null once detached, so call it
        // only while attached.
        return getActivity().getIntent().getStringExtra("user_id");
    }

    public String getSource() {
        return "followers_page";
    }

    @Override
    public final void onRefreshSuccess(List<User> items) {
        if (ListUtils.isNotEmpty(items)) {
            // removeAll relies on User.equals and changes the passed list. For example, a page [A,
            // B] while A is shown leaves [B]; if every user is already shown, nothing is added and
            // the list is not redrawn.
            items.removeAll(adapter.items);//去除重复数据
            if (ListUtils.isNotEmpty(items)) {
                adapter.items.addAll(0, items);     //添加到顶部
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty refresh also stops paging at the bottom, not only an empty next page.
            recyclerView.setLoadMoreEnabled(false);          //关闭底部加载
        }
        // Called on both branches, so loading ends whatever the page held.
        finishLoading();
    }

    @Override
    public final void onItemsLoaded(List<User> items) {
        if (ListUtils.isNotEmpty(items)) {
            // Unlike refresh, a page made only of duplicates still reaches addItems, as an empty
            // list, and leaves load-more on.
            items.removeAll(adapter.items);//去除重复数据
            adapter.addItems(items);            //添加到底部
        } else {
            recyclerView.setLoadMoreEnabled(false);          //关闭底部加载
        }
        finishLoading();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                if (viewHolder instanceof UserViewHolder) {
                    UserViewHolder userViewHolder = (UserViewHolder) viewHolder;
                    if (userViewHolder != null) {
                        // What a shown row did here is lost (the branch only threw).
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Runs after super.initViews, so recyclerView is already set when the first page is
        // requested.
        loadData();
    }

    @Override
    public void getSelectedItem() {
        User user = adapter.lastItem();
        // With an empty list the cursor is null, which makes the same request as loadData.
        presenter.load(userId(), "followers", user != null ? user.id : null);
    }

    @Override
    public void initAdapter() {
        recyclerView.addItemDecoration(new DividerDecoration(getActivity().getResources().getDrawable(UiDrawableIds.ui_recycler_diviver)));
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);//禁用动画
        //声明适配器
        adapter = new FollowersAdapter();
        getSource();
        //adapter item监听
        adapter.listener = new ItemActionListener<User>() {
            @Override
            public void onItemClick(int position, User user) {
                // Packs the tapped user, its position and the source tag, which depends on the
                // subclass, e.g. "following_page" in FollowingFragment.
                Bundle bundle = new Bundle();
                bundle.putParcelable("userKey", user);
                bundle.putInt("positionKey", position);
                bundle.putString("source", getSource());
                Log.e("", "### please set profile activity starter (LoginCenter)");
            }
        };
        recyclerView.setAdapter(adapter);
    }

}
