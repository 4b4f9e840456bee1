/*
 * Builds the level detail screen shown inside UserLevelActivity. initViews sends the back button
 * to the host activity and attaches the presenter with this fragment as its loading view. It then
 * loads the current user's avatar and a fixed frame drawable with Glide, and backs a three-column
 * reward grid with the adapter. The presenter is attached in initViews and detached in
 * onDestroyView, which ties it to the view's lifetime. showLoading and hideLoading share one
 * progress dialog field.
 */
package com.android.app.muser.ui.profile.level;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.ui.ui.fragments.BaseFragment;
import com.android.common.ui.ui.widgets.CircleImageView;
import com.bumptech.glide.Glide;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.AppSettings2;
import com.walletconnect.DialogUtils;
import com.walletconnect.DrawableIds;
import com.walletconnect.LayoutIds;
import com.walletconnect.LevelPresenter;
import com.walletconnect.LevelRewardAdapter;
import com.walletconnect.ViewIds;

/**
 * 等级详情
 */
public class UserLevelFragment extends BaseFragment implements LoadingMvpView {

    public RecyclerView recyclerView;

    /**
     * The adapter and presenter are created with the fragment, so both exist before initViews uses
     * them.
     */
    public final LevelRewardAdapter adapter = new LevelRewardAdapter();
    public final LevelPresenter presenter = new LevelPresenter();
    /**
     * Null until the first showLoading call, and replaced with a new dialog whenever the old one
     * is no longer showing.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void initViews(Bundle savedInstanceState) {
        findView(ViewIds.level_iv_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is null once the fragment is detached, so this click assumes it is
                // still attached.
                getActivity().onBackPressed();
            }
        });
        presenter.attach(getContext(), this);

        CircleImageView iv_avatar = (CircleImageView) findView(ViewIds.level_iv_user_avatar);
        // The URL comes from the shared settings' current user, so getUser() must return a user
        // here or the field access throws.
        Glide.with(getContext()).load(AppSettings2.instance.getUser().avatar).into(iv_avatar);

        ImageView iv_frame = (ImageView) findView(ViewIds.level_iv_user_frame);
        Glide.with(getContext()).load(DrawableIds.level_user_detail_frame).into(iv_frame);

        TextView tv_frame_level = (TextView) findView(ViewIds.level_tv_frame_level);
        ProgressBar pb_exp_small = (ProgressBar) findView(ViewIds.level_pb_exp_small);
        TextView tv_today_exp_right = (TextView) findView(ViewIds.level_tv_today_exp_right);
        TextView tv_user_centre_level = (TextView) findView(ViewIds.level_tv_current_exp);
        TextView tv_user_centre_next = (TextView) findView(ViewIds.level_tv_next_exp);
        ProgressBar pb_user_level = (ProgressBar) findView(ViewIds.level_pb_user_level_big);
        TextView tv_current_level = (TextView) findView(ViewIds.level_tv_current_level);
        TextView tv_next_level = (TextView) findView(ViewIds.level_tv_next_level);
        findView(ViewIds.level_ll_ways_layout1);
        findView(ViewIds.level_ll_ways_layout2);
        findView(ViewIds.level_ll_ways_layout3);

        recyclerView = (RecyclerView) findView(ViewIds.level_rv_level_rewards);
        // Rewards fill rows of three from left to right; for example, seven rewards take three
        // rows (3, 3 and 1).
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.user_core_fragment_level;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in initViews, so a view recreated later attaches again.
        presenter.detach();
    }

    @Override
    public final void showLoading() {
        // If a dialog is already up, the call returns, so repeated calls never stack dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // A dismissed dialog is not shown again; a fresh one is built each time.
        progressDialog = new ProgressDialog(getContext());
        DialogUtils.show(progressDialog);
    }

    @Override
    public final void hideLoading() {
        // Passes the field as it is, which is null if showLoading never ran.
        DialogUtils.dismiss(progressDialog);
    }
}
