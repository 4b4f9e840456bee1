/*
 * Scales its drawable through an image matrix so it covers the padded area like a centre crop, but
 * anchored at the top. The image is centred horizontally, and only its bottom part is cut off
 * vertically. onLayout recomputes the matrix after each layout, and onDraw skips drawing when the
 * drawable's bitmap has been recycled.
 */
package com.android.common.ui.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCenterCropImageView extends AppCompatImageView {

    public TopCenterCropImageView(Context context) {
        super(context);
        // MATRIX scale type makes the view use the matrix that onLayout sets.
        setScaleType(ScaleType.MATRIX);
    }

    public TopCenterCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        Matrix matrix = getImageMatrix();

        float scale;
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // With no drawable, the method returns before setImageMatrix and leaves the matrix as it
        // was.
        if (getDrawable() == null) {
            return;
        }

        int drawableWidth = getDrawable().getIntrinsicWidth();
        int drawableHeight = getDrawable().getIntrinsicHeight();

        // 拉伸图片
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            // The cross-multiplied test compares aspect ratios without dividing: a relatively
            // wider image scales to the view height, otherwise to the width, so both sides cover
            // the view. For example, 400x200 into 100x100 gives scale 0.5, which is 200x100.
            scale = (float) viewHeight / (float) drawableHeight;
        } else {
            scale = (float) viewWidth / (float) drawableWidth;
        }
        matrix.setScale(scale, scale);

        // Only horizontal overflow is shifted, left by half the excess: (200 - 100) / 2 = 50 px in
        // the example. A vertical offset of 0 keeps the top edge.
        if (drawableWidth * scale > viewWidth) {
            // 修改图片位置
            matrix.postTranslate(-(drawableWidth * scale - viewWidth) / 2, 0);
        }

        setImageMatrix(matrix);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null
                && drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            // A recycled bitmap cannot be drawn, so the whole draw is skipped and the view stays
            // blank.
            if (bd.getBitmap() != null && bd.getBitmap().isRecycled()){
                return;
            }
        }

        super.onDraw(canvas);
    }
}
