/*
 * Shows a user's profile header: name with a gender icon, description, avatar, level, and post,
 * follower and following counts. The user comes from the profileUser field or from saved state,
 * and the fragment closes its activity when neither holds one. Viewing your own profile shows the
 * settings and recharge buttons, while another user's profile shows a follow button. The
 * collapsing app bar swaps in a small toolbar avatar and name only when it is fully collapsed. A
 * ProfileHelper is attached in initViews to fetch the profile and released in onDestroyView, and
 * subclasses supply what the recharge button does.
 */
package com.android.app.muser.ui.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.app.muser.domain.User;
import com.android.app.muser.ui.profile.edit.EditProfileActivity;
import com.android.app.muser.ui.profile.users.UsersActivity;
import com.android.common.ui.ui.fragments.BaseFragment;
import com.android.common.ui.ui.widgets.CircleImageView;
import com.android.common.ui.ui.widgets.TextDrawableView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.AppContext;
import com.walletconnect.AppSettings2;
import com.walletconnect.ConnectAdapterUtils;
import com.walletconnect.DialogUtils;
import com.walletconnect.DrawableIds;
import com.walletconnect.LayoutIds;
import com.walletconnect.LevelBackgrounds;
import com.walletconnect.NavBackListener;
import com.walletconnect.ProfileChangeEvent;
import com.walletconnect.ProfileHelper;
import com.walletconnect.StringBuilders;
import com.walletconnect.StringResources2;
import com.walletconnect.TextJoiner;
import com.walletconnect.ToastUtil;
import com.walletconnect.ViewIds;

import de.greenrobot.event.EventBus;

public abstract class BaseProfileFragment extends BaseFragment implements LoadingMvpView {
    public AppBarLayout            appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public TextView                followerCountView;
    public TextView                followingCountView;
    public TextDrawableView        followButton;
    /**
     * True when the current user equals profileUser; this drives which toolbar and header buttons
     * are visible.
     */
    public boolean                 isSelf;
    public CircleImageView         navAvatarView;
    public TextView                postCountView;
    public TextView                levelView;
    public ProgressDialog          progressDialog;
    public TextDrawableView        rechargeView;
    public CircleImageView         userAvatarView;
    public TextView                userDescView;
    public TextView                toolbarUserNameView;
    public ImageView               settingButton;
    public TextDrawableView        userNameView;
    public TextView                toolbarFollowButton;

    /**
     * Analytics source label, taken from the field or else from the "source" entry in the bundle.
     */
    public String  source;
    /**
     * Can be set before initViews runs; otherwise it is restored from the "profileUserKey" entry
     * in the bundle.
     */
    public User    profileUser;
    public ProfileHelper presenter;

    /**
     * Builds the two-part label: the count in bold, and the text after it at 12 scaled pixels.
     */
    public static SpannableString buildCountLabel(int count, String label) {
        String countText = String.valueOf(count);
        String fullText = TextJoiner.join(countText, "\n", label);
        SpannableString spannable = new SpannableString(fullText);
        spannable.setSpan(new StyleSpan(1), 0, countText.length(), 33);
        // 12 sp is converted to pixels and rounded to the nearest pixel; with a scaledDensity of
        // 2.0, 2.0 * 12 + 0.5 = 24.5 truncates to 24 px.
        spannable.setSpan(new AbsoluteSizeSpan((int) (AppContext.getContext().getResources().getDisplayMetrics().scaledDensity * 12.0f + 0.5f)), countText.length(), fullText.length(), 33);
        return spannable;
    }

    public BaseProfileFragment() {
        presenter = new ProfileHelper();
    }

    public abstract void onRechargeClick();

    @Override
    public final int getLayoutId() {
        return LayoutIds.user_core_base_profile_layout;
    }

    @Override
    public final void initViews(Bundle bundle) {
        if (profileUser == null && bundle != null) {
            profileUser = (User) bundle.getParcelable("profileUserKey");
        }
        // Without a user nothing can be shown, so the activity finishes and no views are bound.
        // Everything below may therefore dereference profileUser.
        if (profileUser == null) {
            Context applicationContext = getActivity().getApplicationContext();
            ToastUtil.show(StringResources2.can_not_get_profile, applicationContext);
            getActivity().finish();
            return;
        }
        if (TextUtils.isEmpty(source) && bundle != null) {
            source = bundle.getString("source");
        }
        // Compares with equals on User, so the result depends on how User defines equality.
        isSelf = AppSettings2.instance.getCurrentUser().equals(profileUser);
        if (isSelf) {
            Bundle sourceBundle = new Bundle();
            sourceBundle.putString("source", source);
            AnalyticsTracker.getInstance().logEvent(sourceBundle, "click_personal_page");
        } else {
            Bundle sourceBundle = new Bundle();
            sourceBundle.putString("source", source);
            AnalyticsTracker.getInstance().logEvent(sourceBundle, "visit_user_page");
        }
        levelView = (TextView) findView(ViewIds.tv_user_level);
        followButton = (TextDrawableView) findView(ViewIds.login_follow_btn);
        appBarLayout = (AppBarLayout) findView(ViewIds.app_bar);
        collapsingToolbar = (CollapsingToolbarLayout) findView(ViewIds.toolbar_layout);
        navAvatarView = (CircleImageView) findView(ViewIds.iv_nav_avatar);
        toolbarUserNameView = (TextView) findView(ViewIds.toolbar_user_name_tv);
        settingButton = (ImageView) findView(ViewIds.iv_toolbar_setting_btn);
        toolbarFollowButton = (TextView) findView(ViewIds.iv_toolbar_follow_btn);
        rechargeView = (TextDrawableView) findView(ViewIds.tv_recharge);
        rechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onRechargeClick();
            }
        });
        // The back arrow is optional in the layout; the other views found here are used without a
        // null check.
        View view = (ImageView) findView(ViewIds.iv_nav_back);
        if (view != null) {
            view.setOnClickListener(new NavBackListener(this));
        }
        findView(ViewIds.iv_toolbar_share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String str = "others";
                if (BaseProfileFragment.this.isSelf) {
                    str = "self";
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", str);
                // The share button only logs an analytics event, with type "self" or "others".
                AnalyticsTracker.getInstance().logEvent(bundle, "share_profile");
            }
        });
        // Both follow buttons are left without a click action.
        toolbarFollowButton.setOnClickListener(null);
        followButton.setOnClickListener(null);
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Fragment fragment = BaseProfileFragment.this;
                fragment.getClass();
                Intent intent = new Intent(fragment.getActivity(), EditProfileActivity.class);
                fragment.getActivity().startActivity(intent);
            }
        });
        postCountView = (TextView) findView(ViewIds.tv_profile_user_post);
        postCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseProfileFragment fragment = BaseProfileFragment.this;
                fragment.getClass();
                // Clicks within 500 ms of the previous one, timed through a static field shared in
                // ConnectAdapterUtils, are ignored. Any other click collapses the app bar.
                boolean z = System.currentTimeMillis() - ConnectAdapterUtils.lastClickTime <= 500;
                ConnectAdapterUtils.lastClickTime = System.currentTimeMillis();
                if (!z) {
                    fragment.appBarLayout.setExpanded(false);
                }
            }
        });
        followerCountView = (TextView) findView(ViewIds.tv_profile_follower);
        followerCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseProfileFragment fragment = BaseProfileFragment.this;
                Context activity = fragment.getActivity();
                String id = fragment.profileUser.id;
                int defaultPageType = UsersActivity.defaultPageType;
                Intent intent = new Intent(activity, UsersActivity.class);
                intent.putExtra("user_id", id);
                // page_type 1 opens the followers list and 2 the following list, both for
                // profileUser.id.
                intent.putExtra("page_type", 1);
                activity.startActivity(intent);
            }
        });
        followingCountView = (TextView) findView(ViewIds.tv_profile_following);
        followingCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseProfileFragment fragment = BaseProfileFragment.this;
                Context activity = fragment.getActivity();
                String id = fragment.profileUser.id;
                int defaultPageType = UsersActivity.defaultPageType;
                Intent intent = new Intent(activity, UsersActivity.class);
                intent.putExtra("user_id", id);
                intent.putExtra("page_type", 2);
                activity.startActivity(intent);
            }
        });
        // Must run after the count views above are found, because bindUserInfo writes into them.
        bindUserInfo();
        if (!(profileUser == null || collapsingToolbar == null || appBarLayout == null)) {
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener());
        }
        if (isSelf) {
            settingButton.setVisibility(View.VISIBLE);
            rechargeView.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.GONE);
        } else {
            settingButton.setVisibility(View.GONE);
            rechargeView.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);
        }
        // Registered here and unregistered in onDestroyView, so each registration is tied to one
        // view lifetime.
        EventBus.getDefault().register(this);
        // The profile as the server has it now replaces the one shown.
        presenter.attach(getActivity(), this);
        // The presenter is attached before fetchProfile so it has the activity and this view when
        // the request runs.
        presenter.fetchProfile(profileUser);
    }

    /**
     * Switches the toolbar between the expanded and the fully collapsed state of the app bar.
     */
    public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            int visibility = View.GONE;
            // The collapsed fraction, from 0 when expanded to 1 when collapsed, is only logged. If
            // the scroll range is 0, the float division gives NaN rather than throwing.
            float totalScrollRange = (((float) Math.abs(i)) * 1.0f) / ((float) appBarLayout.getTotalScrollRange());
            Log.e("", StringBuilders.of("### onOffsetChanged : i = ", i, ", getTotalScrollRange : ")
                    .append(appBarLayout.getTotalScrollRange()).append(", scale factor : ").append(totalScrollRange).toString());
            // The offset is 0 when expanded and minus the scroll range when fully collapsed. With
            // a range of 300, only i = -300 counts as collapsed; -299 still takes the expanded
            // branch.
            if (appBarLayout.getTotalScrollRange() + i == 0) {
                navAvatarView.setVisibility(View.VISIBLE);
                toolbarUserNameView.setVisibility(View.VISIBLE);
                settingButton.setVisibility((isSelf ? View.VISIBLE : View.GONE));
                toolbarFollowButton.setVisibility((isSelf ? View.GONE : View.VISIBLE));
                BaseProfileFragment baseProfileFragment = BaseProfileFragment.this;
                if (!isSelf) {
                    visibility = View.VISIBLE;
                }
                baseProfileFragment.followButton.setVisibility(visibility);
                // The toolbar avatar is loaded only when an avatar URL exists; otherwise the view
                // keeps whatever image it already had.
                if (profileUser != null && !TextUtils.isEmpty(profileUser.avatar)) {
                    Glide.with(BaseProfileFragment.this).load(profileUser.avatar).into(navAvatarView);
                    return;
                }
                return;
            }
            navAvatarView.setVisibility(View.GONE);
            toolbarUserNameView.setVisibility(View.GONE);
            // The settings button and the header follow button keep the same visibility in both
            // branches; only the toolbar avatar, the toolbar name and the toolbar follow button
            // change.
            settingButton.setVisibility((isSelf ? View.VISIBLE : View.GONE));
            toolbarFollowButton.setVisibility(View.GONE);
            BaseProfileFragment baseProfileFragment2 = BaseProfileFragment.this;
            if (!isSelf) {
                visibility = View.VISIBLE;
            }
            baseProfileFragment2.followButton.setVisibility(visibility);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        presenter.release();
        EventBus.getDefault().unregister(this);
    }

    public final void bindUserInfo() {
        userNameView = (TextDrawableView) findView(ViewIds.tv_profile_user_name);
        // Only "girl", in any letter case, selects the female icon; any other value, including
        // null, selects the male icon.
        userNameView.setDrawableRight(("girl".equalsIgnoreCase(profileUser.gender) ? DrawableIds.icon_gender_fe_small : DrawableIds.icon_gender_ml_small));
        userDescView = (TextView) findView(ViewIds.tv_profile_user_desc);
        userAvatarView = (CircleImageView) findView(ViewIds.iv_user_avatar);
        userNameView.setText(profileUser.name);
        toolbarUserNameView.setText(profileUser.name);
        userDescView.setText(profileUser.announcement);
        User user = profileUser;
        int i = user.postCount;
        int i2 = user.fansCount;
        int i3 = user.followingCount;
        User user2 = profileUser;
        user2.postCount = i;
        user2.fansCount = i2;
        // Follower and post counts are clamped at 0, so a fansCount of -1 shows "0". The following
        // count is shown as stored.
        followerCountView.setText(buildCountLabel(Math.max(i2, 0), getString(StringResources2.followers)));
        postCountView.setText(buildCountLabel(Math.max(i, 0), getString(StringResources2.user_profile_posts)));
        followingCountView.setText(buildCountLabel(i3, getString(StringResources2.following_tab_text)));
        loadAvatar(profileUser, userAvatarView);
        LevelBackgrounds.setLevelBackground(levelView, profileUser.level);
    }

    public final void loadAvatar(User user, CircleImageView circleImageView) {
        int i;
        // No load starts when the avatar is empty or the view is missing, so the view keeps its
        // current image.
        if (!TextUtils.isEmpty(user.avatar) && circleImageView != null) {
            if ("girl".equalsIgnoreCase(user.gender)) {
                i = DrawableIds.icon_female;
            } else {
                i = DrawableIds.icon_male;
            }
            // The gender icon doubles as placeholder and error image, so a failed load still shows
            // that icon.
            Glide.with(this).load(user.avatar).placeholder(i).error(i).into(circleImageView);
        }
    }

    @Override
    public final void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        // Only one dialog is created, and it is not shown again while it is already visible.
        if (!progressDialog.isShowing()) {
            DialogUtils.show(progressDialog);
        }
    }

    @Override
    public final void hideLoading() {
        DialogUtils.dismiss(progressDialog);
    }

    public void onEventMainThread(ProfileChangeEvent profileChangeEvent) {
        profileChangeEvent.getClass();
    }
}
