/*
 * A TextView whose background comes from a ShapeBackgroundHelper and whose text can start with an
 * icon, added as spans. The constructor reads icon_margin and button_icon, then puts the icon
 * before the XML text. The corner, gradient and stroke setters first write the helper's fields.
 * They then patch an existing GradientDrawable in place, or have the helper rebuild the background
 * from those fields.
 */
package com.zendetor.gui.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.zendetor.gui.R;
import com.walletconnect.ShapeBackgroundHelper;
import com.walletconnect.CenteredImageSpan;

public class ShapeTextView extends AppCompatTextView {

    public ShapeBackgroundHelper shapeHelper;
    /**
     * Resource id of the leading icon; 0 means no icon is added at construction.
     */
    public int buttonIcon;
    /**
     * Gap in pixels after the icon; kept at zero or above.
     */
    public int iconMargin;

    /**
     * Does all the real setup; the other constructors pass null attributes and 0 styles.
     */
    public ShapeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeHelper = new ShapeBackgroundHelper(this, attrs, defStyleAttr, 0);
        TypedArray ta = null;
        // If reading fails, both fields keep their default 0, and the TypedArray is still recycled
        // in finally.
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
            iconMargin = ta.getDimensionPixelSize(R.styleable.ShapeTextView_icon_margin, 0);
            buttonIcon = ta.getResourceId(R.styleable.ShapeTextView_button_icon, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        // Bitmap.createBitmap rejects a width of zero or less, so a negative margin is clamped to
        // 0, which skips the spacer entirely.
        if (iconMargin < 0) {
            iconMargin = 0;
        }
        // Only the text set in XML at construction gets the icon; later plain setText calls do not
        // add it.
        if (buttonIcon > 0) {
            setButtonIcon(getText());
        }
    }

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes straight to the superclass and adds no icon.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    /**
     * Builds icon, then optional spacer, then text. For margin 8 and "Send" the result is 6
     * characters: an icon placeholder, a placeholder drawn as an 8-pixel blank bitmap, then
     * "Send". Empty or null text leaves the view unchanged rather than clearing it.
     */
    private void setButtonIcon(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            CenteredImageSpan icon = new CenteredImageSpan(getContext(), buttonIcon);
            SpannableStringBuilder builder = new SpannableStringBuilder(" ");
            // The icon span covers only the single placeholder space.
            builder.setSpan(icon, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (iconMargin > 0) {
                // A blank bitmap of iconMargin pixels leaves a gap between icon and text
                Bitmap spaceBitmap = Bitmap.createBitmap(iconMargin, 1, Bitmap.Config.ARGB_8888);
                ImageSpan space = new ImageSpan(getContext(), spaceBitmap, DynamicDrawableSpan.ALIGN_BASELINE);
                // The start is taken before the append, so the spacer span covers just the new
                // space.
                int start = builder.length();
                builder.append(" ");
                builder.setSpan(space, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(text);
            // This goes through the overridden setText, which does not call back here, so there is
            // no recursion.
            setText(builder);
        }
    }

    public void setButtonText(@StringRes int stringResId) {
        setButtonText(getResources().getString(stringResId));
    }

    /**
     * Empty text is ignored by setButtonIcon, so the current text stays.
     */
    public void setButtonText(String text) {
        setButtonIcon(text);
    }

    public void setColor(@ColorInt int color) {
        shapeHelper.setColor(color);
    }

    public void setColors(@ColorInt int[] colors) {
        shapeHelper.setColors(colors);
    }

    /**
     * Radii go in order top-left, top-right, bottom-right, bottom-left, and corners not given keep
     * their values; setCornerRadii(12, 12) changes only the two top corners.
     */
    public void setCornerRadii(int... radii) {
        ShapeBackgroundHelper helper = shapeHelper;
        helper.topLeftRadius = radii.length > 0 ? radii[0] : helper.topLeftRadius;
        helper.topRightRadius = radii.length > 1 ? radii[1] : helper.topRightRadius;
        helper.bottomRightRadius = radii.length > 2 ? radii[2] : helper.bottomRightRadius;
        helper.bottomLeftRadius = radii.length > 3 ? radii[3] : helper.bottomLeftRadius;
        View view = helper.view;
        if (view.getBackground() instanceof GradientDrawable) {
            GradientDrawable background = (GradientDrawable) view.getBackground();
            // GradientDrawable wants eight floats, an x/y pair per corner clockwise from top-left;
            // both values in a pair are the same, so each corner is circular.
            float[] fs = new float[8];
            fs[1] = fs[0] = helper.topLeftRadius;
            fs[3] = fs[2] = helper.topRightRadius;
            fs[5] = fs[4] = helper.bottomRightRadius;
            fs[7] = fs[6] = helper.bottomLeftRadius;
            background.setCornerRadii(fs);
        } else {
            // The field updates above are what the helper's rebuild reads, which is why they come
            // first.
            helper.updateBackground();
        }
    }

    public void setGradientOrientation(GradientDrawable.Orientation orientation) {
        ShapeBackgroundHelper helper = shapeHelper;
        // Store the orientation as the helper's gradient index
        int index;
        // Each index matches the constant's position in GradientDrawable.Orientation's declaration
        // order, so LEFT_RIGHT is 6 and TOP_BOTTOM, listed first, falls to the default 0.
        switch (orientation) {
            case BL_TR:
                index = 5;
                helper.gradientOrientation = index;
                break;
            case BR_TL:
                index = 3;
                helper.gradientOrientation = index;
                break;
            case TL_BR:
                index = 7;
                helper.gradientOrientation = index;
                break;
            case TR_BL:
                index = 1;
                helper.gradientOrientation = index;
                break;
            case BOTTOM_TOP:
                index = 4;
                helper.gradientOrientation = index;
                break;
            case LEFT_RIGHT:
                index = 6;
                helper.gradientOrientation = index;
                break;
            case RIGHT_LEFT:
                index = 2;
                helper.gradientOrientation = index;
                break;
            default:
                helper.gradientOrientation = 0;
                break;
        }
        View view = helper.view;
        // An existing GradientDrawable is updated in place instead of being rebuilt.
        if (view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground()).setOrientation(orientation);
        } else {
            helper.updateBackground();
        }
    }

    /**
     * Keeps the helper's current stroke width and changes only the color; the stored color is what
     * a rebuild will use.
     */
    public void setStrokeColor(@ColorInt int color) {
        ShapeBackgroundHelper helper = shapeHelper;
        helper.strokeColor = color;
        View view = helper.view;
        if (view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground()).setStroke(helper.strokeWidth, color);
        } else {
            helper.updateBackground();
        }
    }

}
