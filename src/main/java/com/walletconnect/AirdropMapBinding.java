/*
 * Binds the airdrop map screen's views in one pass. bind casts the root to FrameLayout, and the
 * constructor resolves each of the sixteen child views through find, which throws at the first id
 * it cannot locate. Once construction returns, every @NonNull field holds a real view, and getRoot
 * hands back the FrameLayout for the ViewBinding contract.
 */
package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meta.avive.R;

/**
 * View binding of fragment_airdrop_map (AirdropMapFragment): the balances, the start button or the
 * running round, the record entry, the recruit and link buttons, the map and the tabs.
 */
public final class AirdropMapBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TextView coinVNum;
    @NonNull
    public final TextView coinBtcNum;
    @NonNull
    public final TextView teamForceTv;
    @NonNull
    public final TextView personalForceTv;
    @NonNull
    public final TextView startButton;
    @NonNull
    public final LinearLayout prizeWrapper;
    @NonNull
    public final TextView airdropRoundTv;
    @NonNull
    public final TextView airdropStatusTv;
    @NonNull
    public final TextView airdropSubTitleTv;
    @NonNull
    public final LinearLayout recordWrapper;
    @NonNull
    public final TextView recruitButton;
    @NonNull
    public final ImageView bannerTwIv;
    @NonNull
    public final ImageView bannerTgIv;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public AirdropMapBinding(@NonNull FrameLayout rootView) {
        // The root is widened to View only to pass it to find. Lookups run in field order, so the
        // earliest missing id in this list is the one reported.
        View view = rootView;
        this.rootView = rootView;
        this.fragmentContainer = find(view, R.id.fragment_container);
        this.coinVNum = find(view, R.id.coin_v_num);
        this.coinBtcNum = find(view, R.id.coin_btc_num);
        this.teamForceTv = find(view, R.id.team_force_tv);
        this.personalForceTv = find(view, R.id.personal_force_tv);
        this.startButton = find(view, R.id.start_button);
        this.prizeWrapper = find(view, R.id.prize_wrapper);
        this.airdropRoundTv = find(view, R.id.airdrop_round_tv);
        this.airdropStatusTv = find(view, R.id.airdrop_status_tv);
        this.airdropSubTitleTv = find(view, R.id.airdrop_sub_title_tv);
        this.recordWrapper = find(view, R.id.record_wrapper);
        this.recruitButton = find(view, R.id.recruit_button);
        this.bannerTwIv = find(view, R.id.banner_tw_iv);
        this.bannerTgIv = find(view, R.id.banner_tg_iv);
        this.tabLayout = find(view, R.id.tab_layout);
        this.viewPager = find(view, R.id.view_pager);
    }

    @NonNull
    public static AirdropMapBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails here with ClassCastException, before any child
        // lookup runs.
        return new AirdropMapBinding((FrameLayout) rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/entry form, such as one
            // ending in id/start_button, so the message names the missing view rather than a bare
            // number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
