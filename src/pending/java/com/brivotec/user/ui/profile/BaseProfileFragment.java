/*
 * Shows a user's profile page. initViews resolves the user and the source, from setUser and
 * setSource or from the fragment arguments those setters write, and logs a visit event. It then
 * binds the header and wires its listeners, registers with the event bus and the presenter, and
 * asks the presenter for a fresh profile. bindUser alone fills the visible profile from the user
 * field, so a fetched profile or a session update event replaces that field and calls it again.
 * isSelf, found by comparing with the session user, decides which setting, recharge and follow
 * controls show, both at setup and as the app bar collapses. onDestroyView undoes both
 * registrations.
 */
package com.brivotec.user.ui.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brivotec.ui.fragments.BaseFragment;
import com.brivotec.ui.widgets.CircleImageView;
import com.brivotec.ui.widgets.TextDrawableView;
import com.brivotec.user.domain.User;
import com.brivotec.user.ui.profile.edit.EditProfileActivity;
import com.brivotec.user.ui.profile.users.UsersActivity;

import c8.PushItemHandler;
import f8.ToastUtils;
import h0.AppUtils;
import l9.EventBusProvider;
import p8.AnalyticsHub;
import q7.R;
import q7.UserSessionHolder;
import r7.UserUpdateEvent;
import z7.NavBackClickListener;
import z7.ProfilePresenter;

public abstract class BaseProfileFragment extends BaseFragment implements ProfileMvpView {
    public static final String SOURCE = "source";
    protected ProfilePresenter presenter = new ProfilePresenter();
    public String source;
    public User user;

    @Override
    public final int getLayoutId() {
        return R.layout.user_core_base_profile_layout;
    }

    /**
     * Runs the whole setup in order: resolve the user (or close), resolve the source, log, find
     * views, bind, then register and fetch.
     */
    @Override
    public final void initViews(Bundle savedInstanceState) {
        // A user passed in through setUser takes precedence. Only without one is it read from
        // the arguments, under the "profileUserKey" key that setUser writes into them.
        if (this.user == null && getArguments() != null) {
            this.user = getArguments().getParcelable("profileUserKey");
        }

        // Without a user there is nothing to bind, so a toast is shown and the host activity is
        // closed; the return keeps the later steps, which dereference user, from running.
        if (this.user == null) {
            ToastUtils.showToast(getActivity().getApplicationContext(), R.string.can_not_get_profile);
            getActivity().finish();
            return;
        }

        // source follows the same order as user: a value from setSource wins, and only an empty
        // one falls back to the argument.
        if (TextUtils.isEmpty(this.source) && getArguments() != null) {
            this.source = getArguments().getString(SOURCE);
        }

        // isSelf is assigned inside the condition and kept: the share click, the visibility switch
        // below, AppBarOffsetListener and onEventMainThread all read it. The comparison uses
        // User.equals against the session user.
        if (isSelf = UserSessionHolder.instance.getUser().equals(this.user)) {
            Bundle params = new Bundle();
            params.putString("source", source);
            AppUtils.logEvent(params, "click_personal_page");
        } else {
            Bundle params = new Bundle();
            params.putString("source", source);
            AppUtils.logEvent(params, "visit_user_page");
        }

        userLevelView = findView(R.id.tv_user_level);
        followBtn = findView(R.id.login_follow_btn);
        appBar = findView(R.id.app_bar);
        toolbarLayout = findView(R.id.toolbar_layout);
        navAvatarView = findView(R.id.iv_nav_avatar);
        toolbarUserNameTv = findView(R.id.toolbar_user_name_tv);
        toolbarSettingBtn = findView(R.id.iv_toolbar_setting_btn);
        toolbarFollowBtn = findView(R.id.iv_toolbar_follow_btn);
        rechargeBtn = findView(R.id.tv_recharge);

        // The recharge action is left to the subclass through the abstract onRechargeClick.
        rechargeBtn.setOnClickListener(v -> onRechargeClick());

        ImageView navBackView = findView(R.id.iv_nav_back);
        // The back view may be absent from the layout; when present, its click goes to a
        // NavBackClickListener built with this fragment.
        if (navBackView != null) {
            navBackView.setOnClickListener(new NavBackClickListener(this));
        }

        // Sharing only logs an event, with type "self" or "others" taken from isSelf.
        findView(R.id.iv_toolbar_share_btn).setOnClickListener(v -> {
            String type = this.isSelf ? "self" : "others";
            Bundle params = new Bundle();
            params.putString("type", type);
            AppUtils.logEvent(params, "share_profile");
        });

        toolbarFollowBtn.setOnClickListener(null);
        followBtn.setOnClickListener(null);

        toolbarSettingBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this.getActivity(), EditProfileActivity.class);
            this.getActivity().startActivity(intent);
        });

        // The three count views get their listeners here, before bindUser fills their text.
        postsTv = findView(R.id.tv_profile_user_post);
        postsTv.setOnClickListener(onPostsTvClickListener);
        followerTv = findView(R.id.tv_profile_follower);
        followerTv.setOnClickListener(onFollowerTvClickListener);
        followingTv = findView(R.id.tv_profile_following);
        followingTv.setOnClickListener(onFollowingTvClickListener);

        // bindUser must run after the lookups above, because it writes to the count views,
        // toolbarUserNameTv and userLevelView found here.
        this.bindUser();

        if (user != null && toolbarLayout != null && appBar != null) {
            appBar.addOnOffsetChangedListener(new AppBarOffsetListener());
        }

        // Own profile: settings and recharge shown, follow hidden; anyone else's: the reverse.
        if (isSelf) {
            toolbarSettingBtn.setVisibility(View.VISIBLE);
            rechargeBtn.setVisibility(View.VISIBLE);
            followBtn.setVisibility(View.GONE);
        } else {
            toolbarSettingBtn.setVisibility(View.GONE);
            rechargeBtn.setVisibility(View.GONE);
            followBtn.setVisibility(View.VISIBLE);
        }

        // Both registrations are undone in onDestroyView.
        EventBusProvider.getInstance().register(this);
        presenter.registerMvpView(getActivity(), this);

        // The presenter reports back through onFetchUserProfile, which rebinds the views with the
        // returned profile.
        this.presenter.fetchUserProfile(this.user);
    }

    /**
     * Fills the header from the user field. It looks up the name, description and avatar views
     * itself but relies on views found in initViews. The female gender icon is used only when
     * gender equals "girl" ignoring case; any other value, null included, gets the male icon.
     */
    public final void bindUser() {
        userNameTv = findView(R.id.tv_profile_user_name);
        userNameTv.setDrawableRight(
                "girl".equalsIgnoreCase(user.gender) ? R.drawable.icon_gender_fe_small : R.drawable.icon_gender_ml_small
        );
        userDescView = findView(R.id.tv_profile_user_desc);
        avatarView = findView(R.id.iv_user_avatar);

        userNameTv.setText(user.name);
        toolbarUserNameTv.setText(user.name);

        userDescView.setText(user.announcement);
        // Follower and post counts are clamped at zero, so -1 shows as 0; the following count is
        // shown as given.
        int followerCount = Math.max(user.fansCount, 0);
        int postCount = Math.max(user.postCount, 0);
        int followingCount = user.followingCount;

        // For 12 followers the text is "12", a newline, then the label, with "12" in bold.
        followerTv.setText(buildCountSpan(followerCount, getString(R.string.followers)));
        postsTv.setText(buildCountSpan(postCount, getString(R.string.user_profile_posts)));
        followingTv.setText(buildCountSpan(followingCount, getString(R.string.following_tab_text)));

        this.loadAvatar(user, avatarView);

        PushItemHandler.setLevel(userLevelView, user.level);
    }

    /**
     * Collapses the app bar, unless the posts count view was clicked again within 500 ms.
     */
    private View.OnClickListener onPostsTvClickListener = v -> {

        // The last click time lives in the static field f0_2.t, shared by every reader of that
        // field. It is stored on every click, ignored ones included, so clicks at 0, 400 and 800
        // ms collapse the bar only on the first.
        boolean isFastDoubleClick = System.currentTimeMillis() - f0_2.t <= 500;
        f0_2.t = System.currentTimeMillis();

        if (!isFastDoubleClick) {
            this.appBar.setExpanded(false);
        }

    };

    /**
     * The follower and following listeners differ only in page_type (1 or 2). Both read user.id at
     * click time, so they follow the latest bound user.
     */
    private View.OnClickListener onFollowerTvClickListener = v -> {
        Context context = BaseProfileFragment.this.getActivity();
        Intent intent = new Intent(context, UsersActivity.class);
        intent.putExtra("user_id", user.id);
        intent.putExtra("page_type", 1);
        context.startActivity(intent);
    };

    private View.OnClickListener onFollowingTvClickListener = v -> {
        Context context = BaseProfileFragment.this.getActivity();
        Intent intent = new Intent(context, UsersActivity.class);
        intent.putExtra("user_id", user.id);
        intent.putExtra("page_type", 2);
        context.startActivity(intent);
    };

    public TextView postsTv;
    public TextView followerTv;
    public TextView followingTv;
    public AppBarLayout appBar;
    public TextDrawableView userNameTv;

    public ImageView toolbarSettingBtn;
    public TextDrawableView rechargeBtn;
    public TextView toolbarFollowBtn;
    public CircleImageView navAvatarView;
    public TextView toolbarUserNameTv;
    public CollapsingToolbarLayout toolbarLayout;

    public TextView userDescView;
    public CircleImageView avatarView;
    public TextView userLevelView;

    /**
     * Returns without loading when the avatar URL is empty or the view is null, leaving whatever
     * the view already shows. The gender-based drawable is passed to both builder calls before the
     * target is set.
     */
    public final void loadAvatar(User user, CircleImageView avatarView) {

        if (TextUtils.isEmpty(user.avatar) || avatarView == null) {
            return;
        }

        final int defaultAvatar = "girl".equalsIgnoreCase(user.gender) ? R.drawable.icon_female : R.drawable.icon_male;
        Glide.with(this)
                .load(user.avatar)
                .n(defaultAvatar)
                .i(defaultAvatar)
                .into(avatarView);
    }

    /**
     * Builds a two-line label: count in bold, then the label at 12 sp converted to pixels and
     * rounded. With scaledDensity 2.625 that is 31.5 + 0.5, cast to 32 px. The size span starts at
     * the newline, so it covers the newline and the label. Static, using the application context
     * from AppUtils.
     */
    public static SpannableString buildCountSpan(int count, String label) {
        String countStr = String.valueOf(count);
        String buff = countStr + "\n" +
                label;
        SpannableString spannable = new SpannableString(buff);
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                0,
                countStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        float scaleDensity = AppUtils.getContext().getResources().getDisplayMetrics().scaledDensity;

        spannable.setSpan(
                new AbsoluteSizeSpan((int) (12 * scaleDensity + 0.5f)),
                countStr.length(),
                buff.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Mirrors the two registrations made at the end of initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.unregisterMvpView();
        EventBusProvider.getInstance().unregister(this);
    }

    public boolean isSelf;

    /**
     * Type 1 rebinds from the session user on one's own profile only; type 2 closes the host
     * activity for any profile. Type 3 copies the new avatar fields into the user field.
     */
    public void onEventMainThread(UserUpdateEvent event) {
        switch (event.type) {
            case 1:
                if (isSelf) {
                    // 用户更新了资料
                    AnalyticsHub.getInstance().track("update_user_profile");
                    this.user = UserSessionHolder.instance.getUser();
                    this.bindUser();
                }
                break;
            case 2:
                getActivity().finish();
                break;
            case 3:
                // avatar changed
                if (this.isSelf) {
                    // The local user shadows the field. The avatar fields are copied into the
                    // field so later binds keep them, while the image itself is loaded from the
                    // session copy.
                    User user = UserSessionHolder.instance.getUser();
                    this.user.avatarHD = user.avatarHD;
                    this.user.avatar = user.avatar;

                    AnalyticsHub.getInstance().track("update_user_avatar");
                    this.loadAvatar(user, avatarView);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chainable. A non-empty source is also written into the arguments so initViews can read it
     * back when the field is empty; an empty one only clears the field.
     */
    public BaseProfileFragment setSource(String source) {
        this.source = source;

        if (!TextUtils.isEmpty(source)) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            args.putString(SOURCE, source);
            setArguments(args);
        }
        return this;
    }

    /**
     * Chainable and built the same way as setSource. A null user clears the field but leaves any
     * earlier "profileUserKey" argument in place.
     */
    public BaseProfileFragment setUser(User user) {
        this.user = user;

        if (user != null) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            args.putParcelable("profileUserKey", user);
            setArguments(args);
        }
        return this;
    }

    public abstract void onRechargeClick();

    public ProgressDialog loadingDialog;

    /**
     * One dialog is created lazily and reused; it is not shown again while already showing.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            AppUtils.showDialog(loadingDialog);
        }
    }

    @Override
    public void dimissLoading() {
        AppUtils.dismissDialog(loadingDialog);
    }

    @Override
    public void onFetchUserProfile(User profile) {
        if (profile != null) {
            this.user = profile;
            this.bindUser();
        }
    }

    /**
     * Keeps both follow buttons in step: same selected state and the same text resource.
     */
    public void update(boolean isFollowed) {
        int btnTvResId = isFollowed ? R.string.followed_button_text : R.string.follow;

        this.followBtn.setSelected(isFollowed);
        this.followBtn.setText(btnTvResId);

        this.toolbarFollowBtn.setSelected(isFollowed);
        this.toolbarFollowBtn.setText(btnTvResId);
    }

    public TextDrawableView followBtn;

    /**
     * verticalOffset runs from 0 when expanded to minus getTotalScrollRange when fully collapsed.
     * The toolbar avatar, name and follow button show only at full collapse: with a range of 300,
     * offset -300 sums to 0 (shown) and -299 does not (hidden). scaleFactor is only logged.
     */
    public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            float scaleFactor = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
            Log.e("", "### onOffsetChanged : i = " + verticalOffset
                    + ", getTotalScrollRange : " +
                    appBarLayout.getTotalScrollRange()
                    + ", scale factor : " + scaleFactor);

            boolean toolbarVisibility = (verticalOffset + appBarLayout.getTotalScrollRange()) == 0;

            navAvatarView.setVisibility(toolbarVisibility ? View.VISIBLE : View.GONE);
            toolbarUserNameTv.setVisibility(toolbarVisibility ? View.VISIBLE : View.GONE);

            if (toolbarVisibility) {
                toolbarSettingBtn.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            } else {
                toolbarSettingBtn.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            }

            // The toolbar follow button needs both full collapse and another user's profile; the
            // large follow button depends on isSelf alone.
            toolbarFollowBtn.setVisibility(toolbarVisibility ? (isSelf ? View.GONE : View.VISIBLE) : View.GONE);
            followBtn.setVisibility(isSelf ? View.GONE : View.VISIBLE);

            // Reloads the toolbar avatar each time a fully collapsed offset is reported and an
            // avatar URL exists.
            if (toolbarVisibility && user != null && !TextUtils.isEmpty(user.avatar)) {
                Glide.with(BaseProfileFragment.this).load(user.avatar).into(navAvatarView);
            }
        }

    }
}
