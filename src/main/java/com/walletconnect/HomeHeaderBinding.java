/*
 * Holds typed references to the views of one inflated layout, so callers need not look each one up
 * by id. bind finds every view under the given root by resource id through find and passes them by
 * position to the constructor. It then fills startButton the same way. Every lookup is required:
 * the first missing id aborts bind with a NullPointerException naming that resource, so a partly
 * filled binding is never returned. getRoot returns the root, which bind requires to be a
 * RelativeLayout.
 */
package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.animation.player.AnimationPlayerView;
import com.android.common.ui.ui.widgets.TextDrawableView;
import com.android.danmaku.DanmakuLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meta.avive.R;
import com.pridadex.ui.widgets.AutoScrollViewPager;
import com.pridadex.ui.widgets.InfinitePageIndicator;
import com.robinhood.ticker.TickerView;

public final class HomeHeaderBinding implements ViewBinding {
    /**
     * The inflated root itself, also returned by getRoot. bind casts its argument to
     * RelativeLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Filled from the constructor's second AnimationPlayerView parameter, the badge_animation
     * lookup. The first one, animation_view, goes to animationView.
     */
    @NonNull
    public final AnimationPlayerView badgeAnimation;
    /**
     * Assigned from the constructor's second RelativeLayout parameter, the header_layout lookup,
     * not from the root passed first.
     */
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View divider;
    @NonNull
    public final InfinitePageIndicator pageIndicator;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final AutoScrollViewPager bannerPager;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * One of four TickerView fields. Which lookup lands here depends only on argument position;
     * amount_ticker is the first TickerView passed.
     */
    @NonNull
    public final TickerView amountTicker;
    @NonNull
    public final TickerView balanceTicker;
    @NonNull
    public final DanmakuLayout danmakuLayout;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final AnimationPlayerView animationView;
    @NonNull
    public final TickerView priceTicker;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final TextDrawableView initialsBadge;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextDrawableView avatarBadge;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View separator;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TickerView rateTicker;
    @NonNull
    public final View overlay;
    /** The start-mining button; bind() looks it up besides the constructor's views. */
    public TextView startButton;

    /**
     * Stores each argument in a field, but the fields are declared in a different order from the
     * parameters, so follow the assignments below rather than the declaration order. Many
     * parameters share a type (nine TextViews, five LinearLayouts, four TickerViews). Swapped
     * arguments of the same type still compile but bind the wrong views.
     */
    public HomeHeaderBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull AnimationPlayerView animationPlayerView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view, @NonNull InfinitePageIndicator infinitePageIndicator, @NonNull LinearLayout linearLayout, @NonNull TextView textView6, @NonNull AutoScrollViewPager autoScrollViewPager, @NonNull FrameLayout frameLayout, @NonNull TickerView tickerView, @NonNull TickerView tickerView2, @NonNull DanmakuLayout danmakuLayout, @NonNull RoundedImageView roundedImageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull AnimationPlayerView animationPlayerView2, @NonNull TickerView tickerView3, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextDrawableView textDrawableView, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull RelativeLayout relativeLayout2, @NonNull TextDrawableView textDrawableView2, @NonNull TextView textView9, @NonNull View view2, @NonNull ScrollView scrollView2, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull TickerView tickerView4, @NonNull View view3) {
        this.rootView = relativeLayout;
        this.titleText = textView;
        this.animationView = animationPlayerView;
        this.subtitleText = textView2;
        this.iconImage = imageView;
        this.amountText = textView3;
        this.labelText = textView4;
        this.statusText = textView5;
        this.divider = view;
        this.pageIndicator = infinitePageIndicator;
        this.bannerContainer = linearLayout;
        this.footerText = textView6;
        this.bannerPager = autoScrollViewPager;
        this.contentFrame = frameLayout;
        this.amountTicker = tickerView;
        this.balanceTicker = tickerView2;
        this.danmakuLayout = danmakuLayout;
        this.avatarImage = roundedImageView;
        this.closeImage = imageView2;
        this.arrowImage = imageView3;
        this.badgeAnimation = animationPlayerView2;
        this.priceTicker = tickerView3;
        this.actionContainer = linearLayout2;
        this.infoContainer = linearLayout3;
        this.initialsBadge = textDrawableView;
        this.nameText = textView7;
        this.detailText = textView8;
        this.headerLayout = relativeLayout2;
        this.avatarBadge = textDrawableView2;
        this.hintText = textView9;
        this.separator = view2;
        this.scrollView = scrollView2;
        this.footerLayout = linearLayout4;
        this.listContainer = linearLayout5;
        this.rateTicker = tickerView4;
        this.overlay = view3;
    }

    @NonNull
    public static HomeHeaderBinding bind(@NonNull View rootView) {
        // The argument order here must follow the constructor's parameter order exactly. Each find
        // result takes its type from the parameter it fills, so a view of the wrong type fails
        // with ClassCastException at this call, while a swap between views of the same type passes
        // without error.
        HomeHeaderBinding binding = new HomeHeaderBinding((RelativeLayout) rootView,
                find(rootView, R.id.title_text), find(rootView, R.id.animation_view),
                find(rootView, R.id.subtitle_text), find(rootView, R.id.icon_image),
                find(rootView, R.id.amount_text), find(rootView, R.id.label_text),
                find(rootView, R.id.status_text), find(rootView, R.id.divider),
                find(rootView, R.id.page_indicator), find(rootView, R.id.banner_container),
                find(rootView, R.id.footer_text), find(rootView, R.id.banner_pager),
                find(rootView, R.id.content_frame), find(rootView, R.id.amount_ticker),
                find(rootView, R.id.balance_ticker), find(rootView, R.id.danmaku_layout),
                find(rootView, R.id.avatar_image), find(rootView, R.id.close_image),
                find(rootView, R.id.arrow_image), find(rootView, R.id.badge_animation),
                find(rootView, R.id.price_ticker), find(rootView, R.id.action_container),
                find(rootView, R.id.info_container), find(rootView, R.id.initials_badge),
                find(rootView, R.id.name_text), find(rootView, R.id.detail_text),
                find(rootView, R.id.header_layout), find(rootView, R.id.avatar_badge),
                find(rootView, R.id.hint_text), find(rootView, R.id.separator),
                find(rootView, R.id.scroll_view), find(rootView, R.id.footer_layout),
                find(rootView, R.id.list_container), find(rootView, R.id.rate_ticker),
                find(rootView, R.id.overlay));
        // Looked up after construction because the constructor does not take it. It is required
        // like the others, so a missing start_button aborts bind even when every constructor view
        // was found.
        binding.startButton = find(rootView, R.id.start_button);
        return binding;
    }

    /**
     * The cast is unchecked because T is erased; the real type check happens where the caller's
     * inferred type is applied to the result.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Searches beneath the given root for the view with this id and yields null when none is
        // found.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Fails at once with the resource's name instead of returning null, which keeps the
            // @NonNull promise on every field.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
