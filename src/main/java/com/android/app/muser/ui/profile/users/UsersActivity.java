/*
 * Opens one of three user lists in a single container. The "page_type" extra picks followers (1),
 * following (2) or visitors (3); setupContent sets the matching title and adds that fragment. Each
 * fragment reads the same intent's "user_id" extra itself, so this activity only chooses the type.
 * Any other type closes the screen.
 */
package com.android.app.muser.ui.profile.users;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;
import com.walletconnect.LayoutIds;
import com.walletconnect.StringResources2;
import com.walletconnect.ViewIds;

/**
 * 粉丝-页面
 */

public class UsersActivity extends BaseAppCompatActivity {

    public TextView titleTextView;
    /**
     * Used when no page_type extra is given; it matches no case, so the activity closes.
     */
    public static final int defaultPageType = 0;

    @Override
    public final void setupContent() {
        //back
        View backView = findViewById(ViewIds.back_button);
        // The back button may be absent from the layout, so the listener is set only when it
        // exists.
        if (backView != null) {
            backView.setOnClickListener((View view) -> finish());
        }
        titleTextView = findViewById(ViewIds.title_textview);

        String user_id = getIntent().getStringExtra("user_id");//userId
        int pageType = getIntent().getIntExtra("page_type", defaultPageType);//获取传递的先天值

        FollowersFragment fragment = null;
        switch (pageType) {
            case 1:       //粉丝页面
                fragment = new FollowersFragment();
                titleTextView.setText(StringResources2.followers);
                break;
            case 2:    //关注页面
                fragment = new FollowingFragment();
                titleTextView.setText(StringResources2.following_tab_text);
                break;
            case 3:     //访客页面
                fragment = new VisitorsFragment();
                titleTextView.setText(StringResources2.visitors);
                break;
        }
        // Any type outside 1 to 3, including the default 0, finishes the activity at once without
        // adding a fragment.
        if (fragment == null) {
            finish();
            return;
        }
        //添加Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the add run even after state is saved, and such a commit
        // can be lost on restore.
        fragmentManager.beginTransaction().add(ViewIds.fragment_container_id, fragment).commitAllowingStateLoss();
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.user_core_fragment_container;
    }
}
