/*
 * Holds references to the views of the profile card so code that fills the card reaches each one
 * directly. Nothing here looks views up: the constructor takes every view from its caller and
 * stores each in a final field that never changes afterwards. No argument is checked, so a null
 * passed in stays null in its field.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.animation.player.AnimationPlayerView;
import com.android.common.ui.ui.widgets.CircleImageView;
import com.android.common.ui.ui.widgets.TextDrawableView;
import com.android.danmaku.DanmakuLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of fragment_profile_layout (the profile card of the me tab and of other users).
 */
public final class ProfileLayoutBinding {
    /**
     * The card's top-level view, a LinearLayout, supplied by the caller like every other field.
     */
    public final LinearLayout root;
    /**
     * One of six TextDrawableView fields, with avivePointBalanceTv, locationTv, rankCountTv,
     * userDigitalIdTv and vvCoinBalanceTv; since they share a type, the compiler cannot catch two
     * of them passed in each other's places.
     */
    public final TextDrawableView activeMemberCountTv;
    public final TextDrawableView avivePointBalanceTv;
    public final ImageView backButton;
    public final TextView citizenDayTv;
    /**
     * One of four LinearLayout fields, with root, topActionContainer and userDigitalIdLayout, so
     * it can be confused with them at the call site without a compile error.
     */
    public final LinearLayout container;
    public final DanmakuLayout danmakuLayout;
    public final TextView genesisIdTv;
    public final TextView genesisNameTv;
    public final RelativeLayout genesisNftContainer;
    public final TextView idTv;
    public final CircleImageView ivAvatar;
    /**
     * One of three CardView fields, with nftsContainer and rankContainer.
     */
    public final CardView joinTipContainer;
    public final TextView joinTipTv;
    public final TextView joinTv;
    public final TextDrawableView locationTv;
    public final ImageView messageButton;
    /**
     * Declared as a plain View, so only View operations such as visibility apply to it without a
     * cast.
     */
    public final View messageRedPointView;
    public final TextView nameTv;
    public final RecyclerView nftGroupRv;
    public final CardView nftsContainer;
    /**
     * Also a plain View; like messageRedPointView it offers only View operations without a cast.
     */
    public final View rankClickView;
    public final CardView rankContainer;
    public final TextDrawableView rankCountTv;
    public final ImageView rankIntoIv;
    public final TextView rankTv;
    public final ImageView settingButton;
    public final AnimationPlayerView tagStatusIv;
    public final LinearLayout topActionContainer;
    /**
     * Declared as a TextView, not an ImageView, so it is set with text operations and a cast to
     * ImageView would fail.
     */
    public final TextView userDigitalIdCopyIv;
    public final LinearLayout userDigitalIdLayout;
    public final TextDrawableView userDigitalIdTv;
    public final RoundedImageView videoCoverIv;
    public final VideoView videoPlayerView;
    public final TextDrawableView vvCoinBalanceTv;
    public final ImageView walletButton;

    /**
     * Thirty-six parameters map one to one onto the fields of the same names and must be passed in
     * this order; because several share a type, for example genesisIdTv and genesisNameTv are both
     * TextView, swapping two of them compiles but wires the wrong view.
     */
    public ProfileLayoutBinding(
            LinearLayout root,
            TextDrawableView activeMemberCountTv,
            TextDrawableView avivePointBalanceTv,
            ImageView backButton,
            TextView citizenDayTv,
            LinearLayout container,
            DanmakuLayout danmakuLayout,
            TextView genesisIdTv,
            TextView genesisNameTv,
            RelativeLayout genesisNftContainer,
            TextView idTv,
            CircleImageView ivAvatar,
            CardView joinTipContainer,
            TextView joinTipTv,
            TextView joinTv,
            TextDrawableView locationTv,
            ImageView messageButton,
            View messageRedPointView,
            TextView nameTv,
            RecyclerView nftGroupRv,
            CardView nftsContainer,
            View rankClickView,
            CardView rankContainer,
            TextDrawableView rankCountTv,
            ImageView rankIntoIv,
            TextView rankTv,
            ImageView settingButton,
            AnimationPlayerView tagStatusIv,
            LinearLayout topActionContainer,
            TextView userDigitalIdCopyIv,
            LinearLayout userDigitalIdLayout,
            TextDrawableView userDigitalIdTv,
            RoundedImageView videoCoverIv,
            VideoView videoPlayerView,
            TextDrawableView vvCoinBalanceTv,
            ImageView walletButton) {
        this.root = root;
        this.activeMemberCountTv = activeMemberCountTv;
        this.avivePointBalanceTv = avivePointBalanceTv;
        this.backButton = backButton;
        this.citizenDayTv = citizenDayTv;
        this.container = container;
        this.danmakuLayout = danmakuLayout;
        this.genesisIdTv = genesisIdTv;
        this.genesisNameTv = genesisNameTv;
        this.genesisNftContainer = genesisNftContainer;
        this.idTv = idTv;
        this.ivAvatar = ivAvatar;
        this.joinTipContainer = joinTipContainer;
        this.joinTipTv = joinTipTv;
        this.joinTv = joinTv;
        this.locationTv = locationTv;
        this.messageButton = messageButton;
        this.messageRedPointView = messageRedPointView;
        this.nameTv = nameTv;
        this.nftGroupRv = nftGroupRv;
        this.nftsContainer = nftsContainer;
        this.rankClickView = rankClickView;
        this.rankContainer = rankContainer;
        this.rankCountTv = rankCountTv;
        this.rankIntoIv = rankIntoIv;
        this.rankTv = rankTv;
        this.settingButton = settingButton;
        this.tagStatusIv = tagStatusIv;
        this.topActionContainer = topActionContainer;
        this.userDigitalIdCopyIv = userDigitalIdCopyIv;
        this.userDigitalIdLayout = userDigitalIdLayout;
        this.userDigitalIdTv = userDigitalIdTv;
        this.videoCoverIv = videoCoverIv;
        this.videoPlayerView = videoPlayerView;
        this.vvCoinBalanceTv = vvCoinBalanceTv;
        this.walletButton = walletButton;
    }
}
