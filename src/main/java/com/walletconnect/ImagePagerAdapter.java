/*
 * Feeds a ViewPager with zoomable image pages. The constructor copies the given items. For each
 * position, instantiateItem inflates a page layout and wraps it in an ImageViewHolder. It then
 * shows the holder's progress bar, starts a Glide load of the item as a Uri into the PhotoView
 * with a PreviewLoadListener, and adds the page to the container. The page view itself is returned
 * as the pager's key object. That is why isViewFromObject compares view and object directly and
 * destroyItem casts the object back to a View to remove it.
 */
package com.walletconnect;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public abstract class ImagePagerAdapter<T> extends PagerAdapter {
    public final ArrayList<T> items = new ArrayList<>();
    public final LayoutInflater inflater;

    public static final class ImageViewHolder {
        public PhotoView photoView;
        public ProgressBar progressBar;

        /**
         * Both fields stay null when the layout lacks the image view id; instantiateItem uses
         * photoView and progressBar without checks, so the inflated layout must provide both.
         */
        public ImageViewHolder(View view) {
            View findViewById = view.findViewById(PreviewIds.imageView);
            if (findViewById != null) {
                this.photoView = (PhotoView) findViewById;
                this.progressBar = (ProgressBar) view.findViewById(PreviewIds.progressBar);
            }
        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public ImagePagerAdapter(Context context, ArrayList<T> arrayList) {
        new WeakReference(context);
        // A null or empty list leaves items empty, so getCount returns 0.
        if (arrayList != null && arrayList.size() > 0) {
            this.items.addAll(arrayList);
        }
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View inflate = this.inflater.inflate(PreviewLayouts.image_preview_image_item, container, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(inflate);
        PhotoView photoView = imageViewHolder.photoView;
        photoView.setOnViewTapListener(null);
        T t = null;
        // A position outside the list leaves t null, and a null Uri is then handed to Glide.
        if (position >= 0 && position < this.items.size()) {
            t = this.items.get(position);
        }
        // Items are loaded as image Uris through the Uri-based adapter.
        UriListPagerAdapter adapter = (UriListPagerAdapter) this;
        Uri uri = (Uri) t;
        imageViewHolder.progressBar.setVisibility(View.VISIBLE);
        PreviewLoadListener loadListener = new PreviewLoadListener(adapter, imageViewHolder);
        // The listener gets the holder, so it can reach the progress bar once the load finishes or
        // fails.
        Glide.with(photoView).load(uri).listener(loadListener).into(photoView);
        container.addView(inflate);
        return inflate;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
