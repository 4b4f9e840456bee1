package com.walletconnect;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.R;
import com.zendetor.gui.utils.Constants;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.jvm.internal.Intrinsics;

import java.net.URLEncoder;

public final class ImageBindingAdapters {
    public static String resolveIpfsUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "ipfs");
        if (!url.startsWith("ipfs://")) {
            return url;
        }
        String substring = url.substring(7);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        return "https://ipfs.gateway.example/" + URLEncoder.encode(substring).replace("%2F", "/");
    }

    /**
     * Loads the given drawable into the view as is, with no placeholder, error image or
     * transformation. A null drawable fails the Kotlin null check.
     */
    @BindingAdapter(requireAll = false, value = {"imageLoader_gif"})
    public static final void loadGif(ImageView imageView, Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        ImageLoader loader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(drawable);
        builder.target(imageView);
        loader.enqueue(builder.build());
    }

    /**
     * Optionally rounds the view's corners before loading the drawable. The radius attribute is in
     * dp and is converted to pixels with SizeUtils.dp2px.
     */
    @BindingAdapter(requireAll = false, value = {"imageLoader_drawable", "imageLoader_drawable_round_radius"})
    public static final void loadRoundedImage(ImageView imageView, Drawable drawable, Integer radiusDp) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // A null, zero or negative radius leaves whatever outline and clipping the view already
        // has, so corners set by an earlier call on the same view stay in place.
        if (radiusDp != null && radiusDp.intValue() > 0) {
            imageView.setOutlineProvider(new RoundRectOutlineProvider(SizeUtils.dp2px(radiusDp.intValue())));
            imageView.setClipToOutline(true);
        }
        ImageLoader loader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(drawable);
        builder.target(imageView);
        loader.enqueue(builder.build());
    }

    /**
     * Outline provider that draws a rounded rectangle over the view's full bounds with a fixed
     * pixel radius.
     */
    public static final class RoundRectOutlineProvider extends ViewOutlineProvider {
        public final float radius;

        public RoundRectOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public final void getOutline(View view, Outline outline) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(outline, "outline");
            // Width and height are read on each call, so the outline follows the view's current
            // size.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
        }
    }

    @BindingAdapter(requireAll = false, value = {"imageBlur_url", "imageBlur_placeholder", "imageBlur_placeholder_error"})
    public static final void loadBlurredImage(ImageView imageView, String url, Drawable placeholder, Drawable error) {
        // A null or empty url loads the default token icon. Any other url gets the blurred load
        // below.
        if (TextUtils.isEmpty(url)) {
            // The drawable resource id is passed as Coil data, so this load has no placeholder,
            // error image or blur.
            Integer valueOf = Integer.valueOf(R.drawable.pn_ic_token_normal);
            ImageLoader loader = Coil.imageLoader(imageView.getContext());
            loader.enqueue(new ImageRequest.Builder(imageView.getContext()).data(valueOf).target(imageView).build());
        }
        if (!TextUtils.isEmpty(url)) {
            String resolveIpfsUrl = resolveIpfsUrl(url);
            ImageLoader loader2 = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.transformations(new BlurTransformation());
            // Clearing the resource id to 0 leaves the placeholder drawable as the only source. A
            // null placeholder keeps the builder's own setting.
            if (placeholder != null) {
                builder.placeholder(placeholder);
            }
            if (error != null) {
                builder.error(error);
            }
            loader2.enqueue(builder.data(resolveIpfsUrl).target(imageView).build());
        }
    }

    /**
     * Loads a token image: the current chain's icon when the address is the native token,
     * otherwise the resolved url with optional placeholder and error drawables.
     */
    @BindingAdapter(requireAll = false, value = {"imageLoader_url", "imageLoader_placeholder", "imageLoader_placeholder_error", "imageLoader_address"})
    public static final void loadImageWithAddress(ImageView imageView, String url, Drawable placeholder, Drawable error, String address) {
        // the native token shows the icon of the current chain
        if (!TextUtils.isEmpty(address) && Intrinsics.areEqual(Constants.INSTANCE.getNATIVE(), address)) {
            // In this branch the url, placeholder and error arguments are all ignored.
            String icon = ParticleNetwork.INSTANCE.getChainInfo().getIcon();
            ImageLoader loader = Coil.imageLoader(imageView.getContext());
            loader.enqueue(new ImageRequest.Builder(imageView.getContext()).data(icon).target(imageView).build());
            return;
        }
        // A null url starts no request, so the view keeps its previous image. An empty url still
        // goes through resolveIpfsUrl unchanged.
        if (url != null) {
            String resolveIpfsUrl = resolveIpfsUrl(url);
            ImageLoader loader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            if (placeholder != null) {
                builder.placeholder(placeholder);
            }
            if (error != null) {
                builder.error(error);
            }
            loader.enqueue(builder.data(resolveIpfsUrl).target(imageView).build());
        }
    }
}
