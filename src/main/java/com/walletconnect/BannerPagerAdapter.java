/*
 * Shows a list of banners as pages of a ViewPager. For each position, instantiateItem inflates one
 * banner page and loads the image with Glide. It sets the title, with an optional colour, and
 * stretches a holder view to the given width. A click on the image opens the banner's link and
 * logs a "click_banner" event. The page view itself is the key object: it is added to the
 * container when created, removed in destroyItem, and matched by identity in isViewFromObject.
 */
package com.walletconnect;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meta.avive.R;
import com.pridadex.ui.main.airdrop.domain.BannerData;

import java.util.List;

public final class BannerPagerAdapter extends PagerAdapter {
    /**
     * The list reference is stored as given, so getCount and instantiateItem read its current
     * contents.
     */
    public final List<BannerData> banners;
    /**
     * Applied as the layout width of each page's holder view. LayoutParams widths are in pixels.
     */
    public final int itemWidth;

    public BannerPagerAdapter(List<BannerData> banners, int itemWidth) {
        super();
        this.banners = banners;
        this.itemWidth = itemWidth;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_image, container, false);
        // Holds the ID of the lookup in progress, so the exception below names the first view that
        // is missing. For example, if the image is found but the text view is not, missingId is
        // banner_tv when the throw is reached.
        int missingId = R.id.banner_image;
        RoundedImageView ivBg = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.banner_image);
        if (ivBg != null) {
            missingId = R.id.banner_tv;
            TextView tvText = (TextView) ViewBindings.findChildViewById(view, R.id.banner_tv);
            if (tvText != null) {
                missingId = R.id.holder_view;
                View holderView = ViewBindings.findChildViewById(view, R.id.holder_view);
                if (holderView != null) {
                    // The cast assumes the layout's root element is a FrameLayout.
                    FrameLayout rootView = (FrameLayout) view;
                    BannerData banner = this.banners.get(position);
                    // The width is changed before the view is added to the container, so it takes
                    // effect on the first layout pass.
                    holderView.getLayoutParams().width = this.itemWidth;
                    Glide.with(container.getContext()).load(banner.banner.img).into(ivBg);
                    // ClickActionListener case 0 (an R8 group whose other cases need the wallet
                    // screens): opens the banner's link and logs the click.
                    ivBg.setOnClickListener(new ClickListenerAdapter(v -> {
                        banner.openLink(ActivityTracker.getInstance().getCurrentActivity());
                        Bundle bundle = new Bundle();
                        bundle.putString("banner_id", banner.id);
                        AnalyticsTracker.getInstance().logEvent(bundle, "click_banner");
                    }));
                    tvText.setText(banner.title);
                    // A null or empty colour keeps the layout's text colour. An unparseable colour
                    // string is caught and printed, so binding goes on with the default colour.
                    if (!TextUtils.isEmpty(banner.titleColor)) {
                        try {
                            tvText.setTextColor(Color.parseColor(banner.titleColor));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    // The pager requires instantiateItem to add the page itself. The same view is
                    // returned as the key that isViewFromObject checks.
                    container.addView(rootView);
                    return rootView;
                }
            }
        }
        // Reached only when one of the three lookups returns null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
