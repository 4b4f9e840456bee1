/*
 * Pages are reversed by wrapping the adapter and flipping positions in setAdapter, getAdapter and
 * the current-item calls only; page-change listeners are not wrapped, so they get layout
 * positions, unlike the library, which reverses those too.
 */
package com.booking.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Locale;

/**
 * Stand-in for the rtl-viewpager library, which no registry serves: a ViewPager that, while
 * isRtl(), lays its adapter's pages out in reverse (the first page on the right) and takes and
 * reports positions in the adapter's own order.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Right-to-left when the current locale is written so. */
    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter != null && isRtl() ? new Reversed(adapter) : adapter);
        if (adapter != null && isRtl()) {
            super.setCurrentItem(adapter.getCount() - 1, false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof Reversed ? ((Reversed) adapter).pages : adapter;
    }

    private int flip(int position) {
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof Reversed ? adapter.getCount() - 1 - position : position;
    }

    @Override
    public int getCurrentItem() {
        return flip(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(flip(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(flip(item), smoothScroll);
    }

    /** The adapter's pages, last first. */
    static final class Reversed extends PagerAdapter {
        final PagerAdapter pages;

        Reversed(PagerAdapter pages) {
            this.pages = pages;
            pages.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int flip(int position) {
            return pages.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return pages.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return pages.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return pages.instantiateItem(container, flip(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            pages.destroyItem(container, flip(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            pages.setPrimaryItem(container, flip(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            pages.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            pages.finishUpdate(container);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = pages.getItemPosition(object);
            return position < 0 ? position : flip(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.getPageTitle(flip(position));
        }

        @Override
        public Parcelable saveState() {
            return pages.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            pages.restoreState(state, loader);
        }
    }
}
