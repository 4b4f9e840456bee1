/*
 * Lays out a one-line name label followed by three badge image slots in a horizontal row, each
 * centered vertically. Every constructor creates both layout-params objects and the badge list
 * before calling initAttributes, because initAttributes fills and uses them. initAttributes reads
 * badge size, spacing, text size and text color from XML attributes, falling back to 20dp, 3dp,
 * 14dp and a color resource. It then adds the label and the hidden badge slots. badgeSize and
 * badgeSpacing are stored and returned by their getters, but the shown code does not apply them to
 * the slots.
 */
package com.android.app.muser.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.walletconnect.DisplayUtils;
import com.meta.avive.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Display user author name and badges.
 */
public class BadgeDisplayLayout extends LinearLayout {

    /**
     * Pixel size from badge_size, 20dp by default; changing it does not resize existing slots.
     */
    public int badgeSize;
    public int badgeSpacing;

    public TextView authorName;

    /**
     * Used only by the name label; its 2dp right margin separates the name from the first badge.
     */
    public final LinearLayout.LayoutParams authorLayoutParams;
    /**
     * One instance shared by all three badge slots, so changing it affects every slot at once.
     */
    public final LinearLayout.LayoutParams badgeLayoutParams;

    /**
     * Slots in display order, with index 0 nearest the name.
     */
    public final ArrayList<ImageView> badgeViews;


    public BadgeDisplayLayout(Context context) {
        super(context);
        // Must exist before initAttributes, which sets margins and gravity on these params.
        authorLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeViews = new ArrayList<>();
        // With null attrs, each attribute read falls back to its default.
        initAttributes(null);
    }

    public BadgeDisplayLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        authorLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeViews = new ArrayList<>();
        initAttributes(attrs);
    }

    public BadgeDisplayLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        authorLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeViews = new ArrayList<>();
        initAttributes(attrs);
    }

    /**
     * get the author name textView
     */
    public TextView getAuthorName() {
        return authorName;
    }

    /**
     * get the badge size
     */
    public int getBadgeSize() {
        return badgeSize;
    }

    /**
     * get the badge spacing
     */
    public int getBadgeSpacing() {
        return badgeSpacing;
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(int size) {
    }

    /**
     * set the badge size
     */
    public void setBadgeSize(int badgeSize) {
        // Only stores the value; existing badge views keep their layout.
        this.badgeSize = badgeSize;
    }

    /**
     * set the badge spacing
     */
    public void setBadgeSpacing(int badgeSpacing) {
        // Only stores the value; existing badge views keep their layout.
        this.badgeSpacing = badgeSpacing;
    }

    //初始化属性
    public final void initAttributes(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BadgeDisplayLayout);
        badgeSize = array.getDimensionPixelSize(R.styleable.BadgeDisplayLayout_badge_size, DisplayUtils.dpToPx(20.0F));
        badgeSpacing = array.getDimensionPixelSize(R.styleable.BadgeDisplayLayout_badge_spacing, DisplayUtils.dpToPx(3.0F));
        // Read as pixels and applied below with COMPLEX_UNIT_PX, so it is not scaled twice; at
        // density 2 the 14dp default gives 28px.
        int textSize = array.getDimensionPixelSize(R.styleable.BadgeDisplayLayout_text_size, DisplayUtils.dpToPx(14.0F));
        int textColor = array.getColor(R.styleable.BadgeDisplayLayout_text_color, getResources().getColor(R.color.color_333333));
        // The four values are read first, because the array must not be used after recycle().
        array.recycle();

        new Paint();

        authorName = new TextView(getContext());
        // A long name is cut to one line ending in an ellipsis.
        authorName.setMaxLines(1);
        authorName.setEllipsize(TextUtils.TruncateAt.END);
        authorName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        authorName.setTextColor(textColor);
        int rightMargin = DisplayUtils.dpToPx(2.0F);
        authorLayoutParams.rightMargin = rightMargin;
        authorLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(authorName, authorLayoutParams);

        //init badge view
        badgeLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // There are always three slots, so at most three badges can show.
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(getContext());
            // GONE slots take no space in the row until made visible.
            imageView.setVisibility(GONE);
            imageView.setLayoutParams(badgeLayoutParams);
            badgeViews.add(imageView);
            addView(imageView);
        }

        WeakReference<BadgeDisplayLayout> layoutWeakReference = new WeakReference<>(this);
    }

}
