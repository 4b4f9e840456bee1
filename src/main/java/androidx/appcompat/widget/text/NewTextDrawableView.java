/*
 * Subclass of TextDrawableView whose constructors each pass the finished view to
 * TextStyleUtil.applyTypeface, which replaces its typeface based on the current one.
 */
package androidx.appcompat.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.android.common.ui.ui.widgets.TextDrawableView;

public class NewTextDrawableView extends TextDrawableView {

    public NewTextDrawableView(Context context) {
        super(context);

        TextStyleUtil.applyTypeface(this);
    }

    public NewTextDrawableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TextStyleUtil.applyTypeface(this);
    }

    public NewTextDrawableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must follow super, since the view's typeface is read and replaced.
        TextStyleUtil.applyTypeface(this);
    }
}
