package com.android.common.ui.ui.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.walletconnect.InfinitePagerAdapter;

import java.util.ArrayList;

/**
 * A ViewPager whose page listeners sit in a public list and hear the real page of an
 * InfinitePagerAdapter. With determineTargetValue set, a drag that ends past that share of a page
 * turns the page.
 */
public class ViewPagerEx extends ViewPager {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public final ArrayList<OnPageChangeListener> onPageChangeListeners = new ArrayList<>();

    public float determineTargetValue;

    public ViewPagerEx(Context context) {
        super(context);
        init();
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPageChangeListener l : new ArrayList<>(onPageChangeListeners)) {
                    if (l != null) l.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : new ArrayList<>(onPageChangeListeners)) {
                    if (l != null) l.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener l : new ArrayList<>(onPageChangeListeners)) {
                    if (l != null) l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** The page of the wrapped adapter that a looped position shows. */
    public int realPosition(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof InfinitePagerAdapter) {
            int real = ((InfinitePagerAdapter) adapter).getRealCount();
            return real > 0 ? position % real : 0;
        }
        return position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // A looped adapter starts in its middle, on its first real page, so both directions scroll.
        if (adapter instanceof InfinitePagerAdapter) {
            int real = ((InfinitePagerAdapter) adapter).getRealCount();
            if (real > 1) {
                setCurrentItem(adapter.getCount() / 2 / real * real, false);
            }
        }
    }

    public void setDetermineTargetValue(float value) {
        this.determineTargetValue = value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int target = -1;
        int width = getWidth() + getPageMargin();
        if (determineTargetValue > 0 && ev.getActionMasked() == MotionEvent.ACTION_UP && width > 0) {
            float pos = (float) getScrollX() / width;
            int page = (int) Math.floor(pos);
            float offset = pos - page;
            // Dragging forward past (1 - value) of a page, or back past value, turns it.
            target = page + (int) (offset + (page >= getCurrentItem() ? determineTargetValue : 1 - determineTargetValue));
        }
        int before = getCurrentItem();
        boolean handled = super.onTouchEvent(ev);
        PagerAdapter adapter = getAdapter();
        // Only a drag that the pager itself let snap back is turned; flings keep their page.
        if (target >= 0 && adapter != null && target < adapter.getCount() && getCurrentItem() == before && target != before) {
            setCurrentItem(target, true);
        }
        return handled;
    }
}
