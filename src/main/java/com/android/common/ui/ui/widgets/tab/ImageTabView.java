/*
 * Tab view that inflates a layout containing an icon and shows in it the selected drawable given
 * in XML. Every constructor runs init, which reads the styled attributes only when an AttributeSet
 * is supplied, then inflates the layout, sizes the view and binds the icon. With no attributes, or
 * no selected drawable, the icon is hidden.
 */
package com.android.common.ui.ui.widgets.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.walletconnect.DisplayUtils;
import com.walletconnect.R;

public class ImageTabView extends RelativeLayout {
    public Drawable selectedDrawable;

    public ImageView icon;

    public ImageTabView(Context context) {
        super(context);
        init(null);
    }

    public ImageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ImageTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        if (attrs != null) {
            final Context context = getContext();
            // The TypedArray is read completely before recycle, since values cannot be fetched
            // after it is returned.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTabView);
            Drawable selectedDrawable = a.getDrawable(R.styleable.ImageTabView_selected_drawable);
            Drawable unselectedDrawable = a.getDrawable(R.styleable.ImageTabView_unselected_drawable);
            this.selectedDrawable = selectedDrawable;
            final int badgeColor = a.getColor(R.styleable.ImageTabView_badge_color, 0xffff0000);
            a.recycle();
        }
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.ui_image_tab_custom_layout, this, true);
        // Full parent width and a height of 40 dp converted to pixels for the current display.
        int height = DisplayUtils.dpToPx(40.0F);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        icon = findViewById(R.id.iv_tab_icon);
        // The field is set only when attributes supplied a selected drawable, so the context-only
        // constructor always hides the icon.
        if (selectedDrawable != null) {
            icon.setVisibility(VISIBLE);
            icon.setImageDrawable(selectedDrawable);
        } else {
            icon.setVisibility(GONE);
        }
        final TextView badge = findViewById(R.id.tv_tab_bang);
    }
}
